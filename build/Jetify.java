// Rewrites an AAR's android.support references to androidx (the library set has one such AAR).
// Run with Java's source launcher: java -cp <jetifier-processor classpath> Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // Uses the jetifier's default config, which holds the android.support to androidx
        // mappings.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
        // args[0] is the input AAR and args[1] the output; with fewer than two arguments this
        // throws before any file is read.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
