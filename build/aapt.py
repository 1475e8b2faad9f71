#!/usr/bin/env python3
"""The app's resources and assets with Debian's aapt 1: R for the app and every library, BuildConfig, the .ap_.

usage: aapt.py PROJECT_DIR LIBS_TARGET_DIR APP_TARGET_DIR

Writes APP_TARGET/generated-sources/r (com.renvanor.smd.R and BuildConfig, and each library's R
from its own R.txt with the app's final ids), APP_TARGET/app.ap_ and Robolectric's
com/android/tools/test_config.properties under APP_TARGET/generated-test-resources.
"""
import os
import re
import subprocess
import sys

project, libs_target, target = sys.argv[1:4]
PACKAGE = "com.renvanor.smd"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(project, "src/main/AndroidManifest.xml")
app_res = os.path.join(project, "src/main/res")
app_assets = os.path.join(project, "src/main/assets")
aar_res = os.path.join(libs_target, "aar-res")
gen = os.path.join(target, "generated-sources/r")
symbols = os.path.join(target, "aapt")
apk = os.path.join(target, "app.ap_")

libs = [line.split("\t") for line in open(os.path.join(aar_res, "index.tsv")).read().split("\n") if line]

inputs = [manifest, os.path.join(aar_res, "index.tsv"), os.path.abspath(__file__)]
for root, _, files in [*os.walk(app_res), *os.walk(app_assets)]:
    inputs += [os.path.join(root, f) for f in files]
newest = max(os.path.getmtime(p) for p in inputs)
if os.path.exists(apk) and os.path.getmtime(apk) > newest and len(inputs) == int(open(apk + ".count").read()):
    sys.exit(0)

os.makedirs(gen, exist_ok=True)
os.makedirs(symbols, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", "24", "--target-sdk-version", "34",
           "-M", manifest, "-I", FRAMEWORK, "-S", app_res, "-A", app_assets]
for name, _, res in libs:
    if res == "res":
        command += ["-S", os.path.join(aar_res, name, "res")]
command += ["-J", gen, "--output-text-symbols", symbols, "-F", apk]
if subprocess.run(command).returncode != 0:
    sys.exit("aapt failed")

# Each library's R: its own symbols (R.txt) with the ids the app's table gave them.
final = {}
for line in open(os.path.join(symbols, "R.txt")):
    kind, type_, name, value = line.rstrip("\n").split(" ", 3)
    final[(type_, name)] = (kind, value)

by_package = {}
for name, package, _ in libs:
    r_txt = os.path.join(aar_res, name, "R.txt")
    if package == PACKAGE or not os.path.exists(r_txt):
        continue
    for line in open(r_txt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            by_package.setdefault(package, {})[(parts[1], parts[2])] = final[(parts[1], parts[2])]

for package, entries in by_package.items():
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as out:
        out.write("/* Written by build/aapt.py from the library's R.txt and the app's ids. */\n")
        out.write("package %s;\n\npublic final class R {\n" % package)
        for type_ in sorted({t for t, _ in entries}):
            out.write("  public static final class %s {\n" % type_)
            for (t, name), (kind, value) in sorted(entries.items()):
                if t == type_:
                    out.write("    public static final %s %s = %s;\n" % (kind, name, value))
            out.write("  }\n")
        out.write("}\n")

text = open(manifest).read()
version_code = re.search(r'android:versionCode="(\d+)"', text).group(1)
version_name = re.search(r'android:versionName="([^"]+)"', text).group(1)
with open(os.path.join(gen, *PACKAGE.split("."), "BuildConfig.java"), "w") as out:
    out.write("""/* Written by build/aapt.py, as the Android build would. */
package %s;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "%s";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = %s;
  public static final String VERSION_NAME = "%s";
}
""" % (PACKAGE, PACKAGE, version_code, version_name))

config = os.path.join(target, "generated-test-resources/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
              % (os.path.abspath(apk), os.path.abspath(manifest), PACKAGE))
open(apk + ".count", "w").write(str(len(inputs)))
