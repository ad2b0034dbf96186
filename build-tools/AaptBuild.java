// Build helper run by exec-maven-plugin in generate-sources via JDK single-file source launch:
//   java build-tools/AaptBuild.java --aars DIR --work DIR --gen DIR --classes DIR --manifest F --res DIR
//        [--assets DIR] --framework APK --package PKG --test-config F [--max-api N] [--aapt aapt]
//        [--test-aars DIR --test-classes DIR]   (test-only AARs: classes.jar -> test-classes, res ignored)
//        [--self build-tools/AaptBuild.java]     (so that editing this file invalidates the up-to-date check)
//        [--app-extra-packages a:b]             (the project's other R packages, generated beside the app's R)
// 1. unzips every DIR/*.aar to WORK/aar/<artifact>/, copies its res/ to WORK/res/<artifact>, rewriting aapt2-only
//    syntax that Debian's aapt v1 rejects: <id name=x/>, <macro>/@macro/, "NN%" <dimen>, android attrs
//    re-declared with format= inside <declare-styleable>, forward "@id/" references; drops dirs with -vNN > max-api.
// 2. builds WORK/android-supplement.apk: a package 'android' (id 0x01) declaring framework attrs newer than
//    the API-29 framework-res.apk, at their real ids (aapt v1 merges it with framework-res via a second -I).
// 3. runs aapt package -> WORK/resources.apk + R.java (app package + --extra-packages for every AAR whose
//    classes reference their own R).
// 4. extracts each AAR's classes.jar and libs/*.jar into CLASSES (so javac, kotlinc and surefire see them).
// 5. writes Robolectric's com/android/tools/test_config.properties (4.18.1 reads android_merged_manifest,
//    android_resource_apk, android_custom_package). Skips everything when no input changed since the last run.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Entry point and helpers are all static and share no fields, so main passes paths, the macro map
 * and maxApi to each helper explicitly.
 */
public class AaptBuild {
    // framework attrs added after API 29 that AndroidX/Material reference from unqualified values (name, id, format)
    static final String[][] SUPPLEMENT_ATTRS = {
        {"lStar", "0x01010647", "float"},
    };
    /**
     * Matches both the self-closing and the empty-element form, so `<id name="x"></id>` and `<id
     * name="x"/>` both become `<item type="id" name="x"/>` in copyFixed.
     */
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Lazy and DOTALL, so one match stops at the first closing tag and a body may span lines; the
     * leading whitespace is part of the match, so removing a definition also removes its
     * indentation.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Only a value with no '<' that ends in '%' matches, e.g. `<dimen name="w">50%</dimen>`
     * becomes `<item name="w" type="dimen">50%</item>`.
     */
    static final Pattern PCT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Matches only when format comes before name and the tag is self-closing; other attribute
     * orders pass through dedupeStyleable unchanged.
     */
    static final Pattern ANDROID_ATTR_FMT = Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>");
    /**
     * Used with matches() on single lines, so only a line holding nothing but a bare attr
     * reference counts as a duplicate candidate.
     */
    static final Pattern ATTR_REF = Pattern.compile("^\\s*<attr name=\"([^\"]+)\"\\s*/>\\s*$");
    /**
     * Only a trailing qualifier counts: "values-night-v31" yields 31, while "values-v31-land" does
     * not match.
     */
    static final Pattern API_QUAL = Pattern.compile("-v(\\d+)$");
    /**
     * find() takes the first package attribute anywhere in the manifest text.
     */
    static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] argv) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Arguments are read strictly in pairs with the leading "--" stripped, so "--max-api 30"
        // gives key "max-api"; a repeated key keeps its last value and an odd trailing argument is
        // dropped.
        for (int i = 0; i + 1 < argv.length; i += 2) o.put(argv[i].replaceFirst("^--", ""), argv[i + 1]);
        // Paths.get(null) throws, so aars, work, gen, classes, manifest, res and test-config must
        // all be given; the manifest is made absolute because its path is written into the test
        // config.
        Path aars = Paths.get(o.get("aars")), work = Paths.get(o.get("work")), gen = Paths.get(o.get("gen"));
        Path classes = Paths.get(o.get("classes")), manifest = Paths.get(o.get("manifest")).toAbsolutePath();
        Path appRes = Paths.get(o.get("res")), testConfig = Paths.get(o.get("test-config"));
        String aapt = o.getOrDefault("aapt", "aapt"), pkg = o.get("package");
        // Resource directories whose -vNN qualifier is above this value, 29 unless given, are not
        // copied.
        int maxApi = Integer.parseInt(o.getOrDefault("max-api", "29"));
        long t0 = System.currentTimeMillis();
        Path testAars = o.containsKey("test-aars") ? Paths.get(o.get("test-aars")) : null;
        Path testClasses = o.containsKey("test-classes") ? Paths.get(o.get("test-classes")) : null;

        // up-to-date check: fingerprint of every input file + arguments
        StringBuilder fp = new StringBuilder(String.join(" ", argv)).append('\n');
        // Options that are absent become the relative path "-", which normally does not exist and
        // is skipped; outputs are not fingerprinted, only checked for existence below.
        for (Path in : new Path[] {aars, testAars, appRes, manifest, Paths.get(o.getOrDefault("assets", "-")),
                Paths.get(o.get("framework")), Paths.get(o.getOrDefault("self", "-"))}) {
            if (in == null || !Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                // Sorting makes the fingerprint independent of walk order; each file adds its
                // path, size and modification time, so touching any input changes the text.
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    fp.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
            }
        }
        Path stamp = work.resolve("inputs.stamp");
        // Skips only when the recorded fingerprint matches exactly and every output still exists.
        if (Files.exists(stamp) && Files.readString(stamp).equals(fp.toString()) && Files.exists(work.resolve("resources.apk"))
                && Files.isDirectory(gen) && Files.exists(testConfig) && Files.isDirectory(classes)) {
            System.out.println("[AaptBuild] up to date");
            return;
        }
        // The stamp is removed before rebuilding and rewritten only after success, so a run that
        // throws midway forces a full rebuild next time.
        Files.deleteIfExists(stamp);

        List<Path> libs = new ArrayList<>();
        // Earlier extractions and generated sources are cleared so resources of a removed AAR
        // cannot linger; the classes directory is not cleared, and extracted entries overwrite it
        // in place.
        deleteTree(work.resolve("res")); deleteTree(work.resolve("aar")); deleteTree(work.resolve("aar-test")); deleteTree(gen);
        if (Files.isDirectory(aars)) try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes the order of the later -S arguments; "foo.aar" unpacks to
            // WORK/aar/foo.
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
                // With no R prefix and classesOnly false, the whole archive is unpacked, manifest
                // and res included.
                extract(aar, dir, null, false);
                libs.add(dir);
            }
        }
        Files.createDirectories(work); Files.createDirectories(gen); Files.createDirectories(classes);

        // pass 1: macros from every library
        Map<String, String> macros = new HashMap<>();
        // Macros from every library are collected before any copy, so a macro defined in one AAR
        // expands in another; a name defined twice keeps the body from the later AAR in sorted
        // order.
        for (Path lib : libs) for (Path f : valuesFiles(lib.resolve("res"))) {
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        List<String> resArgs = new ArrayList<>(), assetArgs = new ArrayList<>();
        // Keeps insertion order with the given app packages first, and drops a package named
        // twice.
        LinkedHashSet<String> extraPkgs = new LinkedHashSet<>();
        if (o.containsKey("app-extra-packages")) extraPkgs.addAll(Arrays.asList(o.get("app-extra-packages").split(":")));
        for (Path lib : libs) {
            String libPkg = null;
            Path lm = lib.resolve("AndroidManifest.xml");
            // The package stays null when there is no manifest or no package attribute; such a
            // library is then neither scanned for R use nor added to extraPkgs.
            if (Files.exists(lm)) { Matcher m = PKG.matcher(read(lm)); if (m.find()) libPkg = m.group(1); }
            boolean usesR = false;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(lib.resolve("classes.jar"))) jars.add(lib.resolve("classes.jar"));
            if (Files.isDirectory(lib.resolve("libs"))) try (Stream<Path> s = Files.list(lib.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            // `|=` does not short-circuit, so every jar is still extracted; for package
            // androidx.core the prefix searched is "androidx/core/R$".
            for (Path jar : jars) usesR |= extract(jar, classes, libPkg == null ? null : libPkg.replace('.', '/') + "/R$", true);
            Path res = lib.resolve("res");
            // A res tree with no regular files gets no -S argument.
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path dst = work.resolve("res").resolve(lib.getFileName());
                copyFixed(res, dst, macros, maxApi);
                resArgs.add("-S"); resArgs.add(dst.toString());
                // A package is added only for a library that has resources, whose classes
                // reference its own R, and whose package differs from the app's, whose R is
                // generated anyway.
                if (usesR && libPkg != null && !libPkg.equals(pkg)) extraPkgs.add(libPkg);
            }
            // Library assets are passed whether or not the library has resources.
            if (Files.isDirectory(lib.resolve("assets"))) { assetArgs.add("-A"); assetArgs.add(lib.resolve("assets").toString()); }
        }

        // Test-only AARs unpack under aar-test; only their classes.jar reaches testClasses,
        // unscanned for R, and their res, libs and assets are not used.
        if (testAars != null && Files.isDirectory(testAars)) try (Stream<Path> s = Files.list(testAars)) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                Path dir = work.resolve("aar-test").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
                extract(aar, dir, null, false);
                if (Files.exists(dir.resolve("classes.jar"))) extract(dir.resolve("classes.jar"), testClasses, null, true);
            }
        }

        Path supp = buildSupplement(work, aapt);
        Path apk = work.resolve("resources.apk");
        // The supplement is a second -I after the framework; the app's res comes first among the
        // -S directories, and aapt v1 takes the first match left to right, so app resources win
        // over library ones.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", manifest.toString(), "-J", gen.toString(), "-F", apk.toString(),
            "-I", o.get("framework"), "-I", supp.toString(), "-S", appRes.toString()));
        cmd.addAll(resArgs);
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
        cmd.addAll(assetArgs);
        // E.g. "androidx.core:com.google.android.material" asks aapt for an R class in each of
        // these packages as well.
        if (!extraPkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPkgs)); }
        // run throws on a non-zero exit, so neither the test config nor the stamp is written after
        // a failed package step.
        run(cmd, work.resolve("aapt.log"));

        Files.createDirectories(testConfig.getParent());
        String props = "android_merged_manifest=" + manifest + "\n"
            + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
            + "android_custom_package=" + pkg + "\n";
        // Backslashes become forward slashes because the properties format reads a backslash as an
        // escape, which would garble Windows paths.
        Files.writeString(testConfig, props.replace("\\", "/"));
        Files.writeString(stamp, fp.toString());
        // Each -S contributes two list entries, hence the halving; the +1 counts the app package,
        // and the macro figure counts definitions found, not expansions made.
        System.out.printf("[AaptBuild] %d AARs, %d res dirs, %d R packages (%s + %s), %d macros expanded, %d ms%n",
            libs.size(), resArgs.size() / 2, extraPkgs.size() + 1, pkg, extraPkgs, macros.size(), System.currentTimeMillis() - t0);
    }

    static Path buildSupplement(Path work, String aapt) throws Exception {
        // Rebuilt from scratch on every non-skipped run.
        Path dir = work.resolve("android-supplement"); deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
            "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // Each row yields a declaration in attrs.xml and a fixed id in public.xml, e.g. lStar as a
        // float at 0x01010647.
        for (String[] a : SUPPLEMENT_ATTRS) {
            attrs.append("  <attr name=\"").append(a[0]).append("\" format=\"").append(a[2]).append("\"/>\n");
            pub.append("  <public type=\"attr\" name=\"").append(a[0]).append("\" id=\"").append(a[1]).append("\"/>\n");
        }
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Path apk = work.resolve("android-supplement.apk");
        // -x makes aapt assign non-application ids under package 0x01 instead of 0x7f, so the
        // fixed public ids fit that package.
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
            "-S", dir.resolve("res").toString(), "-F", apk.toString()), work.resolve("aapt-supplement.log"));
        return apk;
    }

    /**
     * Only the top-level directories under src and the entries directly inside each are visited;
     * non-XML files are copied byte for byte, while XML is rewritten.
     */
    static void copyFixed(Path src, Path dst, Map<String, String> macros, int maxApi) throws IOException {
        try (Stream<Path> dirs = Files.list(src)) {
            for (Path d : dirs.sorted().collect(Collectors.toList())) {
                String name = d.getFileName().toString();
                Matcher q = API_QUAL.matcher(name);
                // With maxApi 29, values-v31 is skipped while drawable-v24 is copied.
                if (q.find() && Integer.parseInt(q.group(1)) > maxApi) continue; // needs a newer framework-res
                Path out = dst.resolve(name); Files.createDirectories(out);
                try (Stream<Path> fs = Files.list(d)) {
                    for (Path f : fs.collect(Collectors.toList())) {
                        Path t = out.resolve(f.getFileName().toString());
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                        String s = read(f);
                        // Every directory whose name starts with "values" (values, values-night,
                        // values-v21) gets the value-syntax rewrites; all others get only the id
                        // rewrite.
                        if (name.startsWith("values")) {
                            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                            s = PCT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                            // Definitions are dropped here because their bodies were already
                            // collected into macros in main's first pass.
                            s = MACRO.matcher(s).replaceAll("");
                            s = replaceAll(STYLEABLE, s, AaptBuild::dedupeStyleable);
                        } else {
                            // Every quoted value beginning with @id/ becomes @+id/, so an id first
                            // used before its declaration is created rather than rejected.
                            s = s.replace("\"@id/", "\"@+id/"); // aapt v1 has no forward id references
                        }
                        // Runs on values and non-values XML alike.
                        s = expandMacros(s, macros);
                        Files.writeString(t, s);
                    }
                }
            }
        }
    }

    /**
     * Line by line within one block: an android attr redeclared with a format becomes a bare
     * reference, then any bare reference already seen in this block is dropped, e.g. `<attr
     * format="color" name="android:textColor"/>` followed later by `<attr
     * name="android:textColor"/>` keeps only the first.
     */
    static String dedupeStyleable(String block) {
        Set<String> seen = new HashSet<>();
        StringBuilder sb = new StringBuilder();
        // Splitting with -1 keeps empty trailing pieces so every newline is rebuilt; the final
        // substring removes the one extra newline appended after the last piece.
        for (String line : block.split("\n", -1)) {
            line = ANDROID_ATTR_FMT.matcher(line).replaceAll("<attr name=\"$1\"/>");
            Matcher m = ATTR_REF.matcher(line);
            if (m.matches() && !seen.add(m.group(1))) continue;
            sb.append(line).append('\n');
        }
        return sb.substring(0, sb.length() - 1);
    }

    static String expandMacros(String s, Map<String, String> macros) {
        // Up to ten rounds expand macros whose bodies reference other macros; an unknown name is
        // left as written, so the loop stops after ten rounds even if references remain.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++)
            s = replaceAll(MACRO_REF, s, m -> macros.getOrDefault(m.substring(7), m));
        return s;
    }

    static String replaceAll(Pattern p, String s, java.util.function.UnaryOperator<String> f) {
        Matcher m = p.matcher(s); StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m.group())));
        m.appendTail(sb); return sb.toString();
    }

    /** Extracts a jar into dir; returns true if any class references rPrefix (e.g. "androidx/core/R$"). */
    static boolean extract(Path jar, Path dir, String rPrefix, boolean classesOnly) throws IOException {
        boolean found = false;
        // For ASCII class names, class-file constant-pool strings hold the same bytes as UTF-8, so
        // a plain byte search finds the prefix.
        byte[] needle = rPrefix == null ? null : rPrefix.getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // For jars going into a shared classes directory, the manifest and module-info are
                // never written.
                if (e.isDirectory() || (classesOnly && (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")))) continue;
                byte[] b = z.readAllBytes();
                // Only .class entries are searched, and searching stops after the first hit while
                // extraction continues.
                if (needle != null && !found && n.endsWith(".class") && indexOf(b, needle) >= 0) found = true;
                Path t = dir.resolve(n).normalize();
                // An entry whose normalized path falls outside dir, e.g. "../x", is skipped.
                if (!t.startsWith(dir.normalize())) continue;
                Files.createDirectories(t.getParent());
                // Existing files are overwritten, so when two jars share an entry the later one
                // wins.
                Files.write(t, b);
            }
        }
        return found;
    }


    static int indexOf(byte[] h, byte[] n) {
        // Naive search returning the first matching offset; a needle longer than the haystack
        // never enters the loop and yields -1.
        outer: for (int i = 0; i <= h.length - n.length; i++) { for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer; return i; }
        return -1;
    }
    static List<Path> valuesFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) {
            // Keeps XML files whose immediate parent directory name starts with "values", at any
            // depth under res.
            return s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }
    static boolean hasFiles(Path d) throws IOException { try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); } }
    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order puts "a/b" before "a", so children are deleted before their
        // directories.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
    static void run(List<String> cmd, Path log) throws Exception {
        // Standard error is merged into the log file, so the log holds all the tool's output.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        int rc = pr.waitFor();
        if (rc != 0) {
            List<String> lines = Files.readAllLines(log);
            // Shows at most 40 log lines containing "rror", catching both "Error" and "error",
            // before throwing with the tool and subcommand names.
            lines.stream().filter(l -> l.contains("rror")).limit(40).forEach(System.err::println);
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed (rc=" + rc + "), see " + log);
        }
    }
}
