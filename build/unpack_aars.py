#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to TARGET/aars.

usage: unpack_aars.py TARGET JETIFIER_CLASSPATH

- classes.jar and libs/*.jar of each AAR go into TARGET/classes (the module's jar);
  Robolectric's own AARs (androidx.test*) into TARGET/test-aar-classes.
- res/, R.txt and the manifest package go to TARGET/aar-res/<aar>/ for the app's aapt, the res
  rewritten where Debian's aapt 1 (linked against the API 29 framework) rejects it.
- The AAR that still names android.support is jetified first (../build/Jetify.java).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, jetifier_cp = sys.argv[1], sys.argv[2]
here = os.path.dirname(os.path.abspath(__file__))
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-aar-classes")
res_root = os.path.join(target, "aar-res")
stamp = os.path.join(target, "aars.unpacked")
# The one AAR of the set that still names android.support.*
JETIFY = "com.timehop.stickyheadersrecyclerview"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

names = sorted(n for n in os.listdir(aars) if n.endswith(".aar"))
signature = "\n".join(names + [open(os.path.abspath(__file__)).read()])
if os.path.exists(stamp) and open(stamp).read() == signature:
    sys.exit(0)
for d in (classes, test_classes, res_root):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r" android:attr/(\w+):", out))


KNOWN = framework_attrs()
NEWER_ATTRS = set()


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            n = entry.filename
            if entry.is_dir() or n.startswith("META-INF/") and (n.endswith((".SF", ".RSA", ".DSA", ".MF"))):
                continue
            if n.endswith("module-info.class"):
                continue
            jar.extract(entry, dest)


def rewrite_values(text, macros):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:)', r"\1\2", text)
    text = re.sub(r'(<attr\s+name="android:\w+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<macro\s+name="[^"]+">[^<]*</macro>', "", text)

    def unknown(m):
        return m.group(1) not in KNOWN
    text = re.sub(r'<item\s+name="android:(\w+)"\s*>.*?</item>',
                  lambda m: "" if unknown(m) else m.group(0), text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"\s*/>', lambda m: "" if unknown(m) else m.group(0), text)
    # A styleable's framework attr that API 29 lacks becomes an app attr named android_X, so the
    # library's R keeps its Styleable_android_X index (nothing sets it, so it reads as unset).
    def styleable_attr(m):
        if not unknown(m):
            return m.group(0)
        NEWER_ATTRS.add(m.group(1))
        return '<attr name="android_%s"/>' % m.group(1)
    text = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', styleable_attr, text)
    return text


def rewrite_other(text):
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if m.group(1) not in KNOWN else m.group(0), text)
    return text


def copy_res(src, dest):
    macros = {}
    for folder in os.listdir(src):
        for f in os.listdir(os.path.join(src, folder)):
            if f.endswith(".xml"):
                t = open(os.path.join(src, folder, f), encoding="utf-8").read()
                macros.update(dict(re.findall(r'<macro\s+name="([^"]+)">([^<]*)</macro>', t)))
    ids = set()
    declared = set()
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)", folder)
        files = os.listdir(os.path.join(src, folder))
        if m and int(m.group(1)) >= 30 and any(
                "@android:color/system_" in open(os.path.join(src, folder, f), encoding="utf-8", errors="ignore").read()
                for f in files if f.endswith(".xml")):
            continue
        os.makedirs(os.path.join(dest, folder))
        for f in files:
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            t = open(s, encoding="utf-8").read()
            for name, value in macros.items():
                t = t.replace("@macro/" + name, value)
            t = rewrite_values(t, macros) if folder.startswith("values") else rewrite_other(t)
            ids.update(re.findall(r"@\+id/(\w+)", t))
            declared.update(re.findall(r'<item\s+type="id"\s+name="(\w+)"', t))
            open(d, "w", encoding="utf-8").write(t)
    missing = sorted(ids - declared)
    if missing:
        os.makedirs(os.path.join(dest, "values"), exist_ok=True)
        with open(os.path.join(dest, "values", "aar_forward_ids.xml"), "w") as out:
            out.write("<resources>\n")
            out.writelines('  <item type="id" name="%s"/>\n' % i for i in missing)
            out.write("</resources>\n")


index = []
for name in names:
    path = os.path.join(aars, name)
    if name.startswith(JETIFY):
        jetified = os.path.join(target, "jetified-" + name)
        subprocess.run(["java", "-cp", jetifier_cp, os.path.join(here, "Jetify.java"), path, jetified], check=True)
        path = jetified
    with zipfile.ZipFile(path) as aar:
        entries = aar.namelist()
        dest = test_classes if name.startswith("androidx.test") else classes
        for e in entries:
            if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar")):
                unzip_jar(aar.read(e), dest)
        if dest is test_classes:
            continue
        base = name[:-4]
        out = os.path.join(res_root, base)
        os.makedirs(out)
        manifest = aar.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_res = any(e.startswith("res/") and not e.endswith("/") for e in entries)
        if has_res:
            tmp = os.path.join(target, "res-tmp")
            shutil.rmtree(tmp, ignore_errors=True)
            for e in entries:
                if e.startswith("res/") and not e.endswith("/"):
                    aar.extract(e, tmp)
            copy_res(os.path.join(tmp, "res"), os.path.join(out, "res"))
            shutil.rmtree(tmp)
        if "R.txt" in entries:
            open(os.path.join(out, "R.txt"), "wb").write(aar.read("R.txt"))
        index.append("%s\t%s\t%s" % (base, package, "res" if has_res else "-"))

# Definitions of the android_X attrs, in a res folder of their own (no R of its own).
values = os.path.join(res_root, "newer-framework-attrs", "res", "values")
os.makedirs(values)
with open(os.path.join(values, "attrs.xml"), "w") as out:
    out.write("<resources>\n")
    out.writelines('  <attr name="android_%s" format="float"/>\n' % a for a in sorted(NEWER_ATTRS))
    out.write("</resources>\n")
index.append("newer-framework-attrs\t-\tres")
open(os.path.join(res_root, "index.tsv"), "w").write("\n".join(index) + "\n")
open(stamp, "w").write(signature)
