/*
 * Prepares an Android build for Maven's compilers. main runs copySources, unpackAars and
 * compileResources in that order, and the AAR directories returned by the second are the input of
 * the third. The steps share no fields, only fixed folders under target: the unpacked res/ and
 * R.txt feed aapt, and the R.txt that aapt writes supplies the ids for each library's R. Each step
 * skips work already done: a copied source is kept while its size and modification time match, an
 * AAR with a .done marker is not unpacked again, and resources are rebuilt only when
 * resources.stamp no longer matches.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * The Android part of the Maven build, run before the compilers (JDK only):
 * <ol>
 *   <li>copies the app's sources (src/main/java and stubs/src/main/java), less those that
 *   excluded-sources.txt lists, into target/app-src, which the compilers read;</li>
 *   <li>unpacks each AAR of target/aars.txt: its classes onto target/classes, its res/ (rewritten
 *   where Debian's aapt 1 rejects aapt 2 syntax), R.txt, manifest and assets under target/aar;</li>
 *   <li>runs aapt once over src/main/res and the AARs' res/: the resource apk that Robolectric
 *   loads, and R for the app, for the packages named in the first argument and for each library,
 *   all with the app's ids, compiled onto target/classes.</li>
 * </ol>
 */
public class Prepare {
    /**
     * The working directory at launch, so the tool must be started from the project root; every
     * other path here resolves from it.
     */
    static final Path ROOT = Paths.get("").toAbsolutePath();
    static final Path TARGET = ROOT.resolve("target");
    static final Path AAR_DIR = TARGET.resolve("aar");
    static final Path CLASSES = TARGET.resolve("classes");
    static final Path APP_SRC = TARGET.resolve("app-src");
    static final Path R_SRC = TARGET.resolve("r-src");
    static final Path ASSETS = TARGET.resolve("assets");
    static final String APP_PACKAGE = "com.opentable.rallanix";
    /**
     * An absolute path passed to aapt as an include, so the machine running the build must have
     * this framework apk installed there.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The first argument is a comma list of packages: "a.b,c.d" gives [a.b, c.d], and a
        // missing or blank argument gives none. compileResources passes them to aapt as extra
        // packages that get R with the app's ids.
        List<String> extraPackages = args.length > 0 && !args[0].isBlank()
                ? Arrays.asList(args[0].split(",")) : List.of();
        Files.createDirectories(CLASSES);
        copySources();
        List<Path> aars = unpackAars();
        compileResources(aars, extraPackages);
    }

    // ---------------------------------------------------------------- sources

    static void copySources() throws IOException {
        Set<String> excluded = new HashSet<>();
        List<String> excludedDirs = new ArrayList<>();
        Path list = ROOT.resolve("excluded-sources.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                // Everything after a # is a comment. An entry ending in "/" excludes every path it
                // prefixes, so "src/main/java/foo/" removes that whole folder; other entries must
                // match one file's path exactly, relative to ROOT and with forward slashes.
                String path = line.replaceAll("#.*", "").trim();
                if (path.isEmpty()) continue;
                if (path.endsWith("/")) excludedDirs.add(path);
                else excluded.add(path);
            }
        }
        // Maps each destination under APP_SRC to its source. Both roots map onto the same tree, so
        // a stubs file with the same relative path as one in src/main/java replaces that entry,
        // because stubs is walked second.
        Map<Path, Path> wanted = new LinkedHashMap<>();
        for (String dir : List.of("src/main/java", "stubs/src/main/java")) {
            Path base = ROOT.resolve(dir);
            if (!Files.isDirectory(base)) continue;
            try (Stream<Path> files = Files.walk(base)) {
                // The cast turns the stream's iterator method into an Iterable so that for-each
                // can walk it inside the try that closes the stream.
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Backslashes become slashes so that paths walked on Windows still match the
                    // entries of excluded-sources.txt.
                    String rel = ROOT.relativize(file).toString().replace('\\', '/');
                    if (!rel.endsWith(".java") && !rel.endsWith(".kt")) continue;
                    if (excluded.contains(rel) || excludedDirs.stream().anyMatch(rel::startsWith)) continue;
                    wanted.put(APP_SRC.resolve(base.relativize(file)), file);
                }
            }
        }
        Files.createDirectories(APP_SRC);
        // Removes every file in APP_SRC, including non-source files, that is no longer wanted
        // (deleted, renamed or newly excluded), so the compilers never see it; emptied folders
        // stay.
        try (Stream<Path> files = Files.walk(APP_SRC)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                if (!wanted.containsKey(file)) Files.delete(file);
            }
        }
        for (Map.Entry<Path, Path> e : wanted.entrySet()) {
            Path to = e.getKey(), from = e.getValue();
            // A copy is skipped when size and modification time both match. COPY_ATTRIBUTES below
            // keeps the source's time on the copy, which is what lets this check hit on the next
            // run.
            if (Files.exists(to) && Files.size(to) == Files.size(from)
                    && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(from))) continue;
            Files.createDirectories(to.getParent());
            Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
        System.out.println("[prepare] " + wanted.size() + " sources in the build, "
                + (excluded.size() + excludedDirs.size()) + " entries in excluded-sources.txt");
    }

    // ---------------------------------------------------------------- AARs

    static List<Path> unpackAars() throws IOException {
        Path listFile = TARGET.resolve("aars.txt");
        List<Path> dirs = new ArrayList<>();
        if (!Files.exists(listFile)) return dirs;
        String text = Files.readString(listFile).trim();
        if (text.isEmpty()) return dirs;
        // Entries are separated by the platform's path separator, ':' on Unix and ';' on Windows.
        for (String entry : text.split(java.io.File.pathSeparator)) {
            Path aar = Paths.get(entry);
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = AAR_DIR.resolve(name);
            // Added before the .done check, so an AAR unpacked on an earlier run still reaches
            // compileResources.
            dirs.add(dir);
            // .done is written only after unpacking and rewriting finish, so an interrupted unpack
            // has no marker and runs again over the partly written folder.
            if (Files.exists(dir.resolve(".done"))) continue;
            Files.createDirectories(dir);
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry ze; (ze = zip.getNextEntry()) != null; ) {
                    String n = ze.getName();
                    if (ze.isDirectory()) continue;
                    // classes.jar and every jar under libs/ are flattened onto target/classes; a
                    // class that appears in two jars keeps the copy written last.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipClasses(zip.readAllBytes());
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        write(dir.resolve(n), zip.readAllBytes());
                    } else if (n.startsWith("assets/")) {
                        write(ASSETS.resolve(n.substring("assets/".length())), zip.readAllBytes());
                    }
                }
            }
            // Runs only on a freshly unpacked res/, so each AAR is rewritten once.
            if (Files.isDirectory(dir.resolve("res"))) AaptCompat.rewrite(dir.resolve("res"));
            Files.writeString(dir.resolve(".done"), "");
        }
        return dirs;
    }

    static void unzipClasses(byte[] jar) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            for (ZipEntry ze; (ze = zip.getNextEntry()) != null; ) {
                String n = ze.getName();
                if (ze.isDirectory()) continue;
                // META-INF is dropped except for .kotlin_module files, which the Kotlin compiler
                // reads from a classpath to find top-level declarations.
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
                // Module descriptors and the versioned classes of multi-release jars are skipped,
                // so the flat classes folder holds one plain copy of each class.
                if (n.equals("module-info.class") || n.startsWith("META-INF/versions/")) continue;
                write(CLASSES.resolve(n), zip.readAllBytes());
            }
        }
    }

    static void write(Path to, byte[] data) throws IOException {
        Files.createDirectories(to.getParent());
        Files.write(to, data);
    }

    // ---------------------------------------------------------------- resources

    static void compileResources(List<Path> aars, List<String> extraPackages) throws Exception {
        Path manifest = ROOT.resolve("src/main/AndroidManifest.xml");
        Path appRes = ROOT.resolve("src/main/res");
        List<Path> resDirs = new ArrayList<>();
        // Order matters: aapt gives precedence to the first -S directory that defines a resource,
        // so the app's res overrides the libraries', and --auto-add-overlay lets later directories
        // add resources the first one lacks.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Path aar : aars) if (Files.isDirectory(aar.resolve("res"))) resDirs.add(aar.resolve("res"));

        Path supplementRes = ROOT.resolve("tools/framework-supplement");
        // AARs enter the stamp only by their directory paths, not their contents, while the
        // manifest, the supplement and the app's res are hashed file by file.
        String stamp = digest(manifest, supplementRes, appRes) + ":" + aars + ":" + extraPackages;
        Path stampFile = TARGET.resolve("resources.stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(TARGET.resolve("resources.ap_"))) {
            System.out.println("[prepare] resources up to date");
            return;
        }
        // Removed before any work, so a failure partway leaves no stamp and forces a full rebuild
        // next time.
        Files.deleteIfExists(stampFile);

        // The names of API 31+ that current AARs use, absent from Debian's API 29 framework-res:
        // a second "android" package holding them with their real ids.
        Path supplement = TARGET.resolve("framework-supplement.apk");
        // -x gives the supplement framework-style ids instead of application ones, so its names
        // can stand beside framework-res.
        run(List.of("aapt", "package", "-f", "-x", "-M", supplementRes.resolve("AndroidManifest.xml").toString(),
                "-S", supplementRes.resolve("res").toString(), "-F", supplement.toString()));

        // Cleared so that R.java of packages no longer listed, and the old R.txt, are not compiled
        // again.
        deleteTree(R_SRC);
        Files.createDirectories(R_SRC);
        Files.createDirectories(ASSETS);
        // -m puts R.java under package folders in R_SRC, and --output-text-symbols writes R.txt
        // there too, which is read just below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-I", supplement.toString(),
                "-J", R_SRC.toString(), "-F", TARGET.resolve("resources.ap_").toString(),
                "-A", ASSETS.toString(), "--output-text-symbols", R_SRC.toString()));
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt takes the extra packages colon-separated; each gets an R with the same ids as
            // the app's.
            cmd.add(String.join(":", extraPackages));
        }
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        run(cmd);

        // Each library's own R, from its R.txt, with the app's ids (as the Android Gradle plugin does).
        Map<String, String> appIds = new HashMap<>();
        Map<String, String> appArrays = new HashMap<>();
        for (String line : Files.readAllLines(R_SRC.resolve("R.txt"))) {
            // R.txt lines look like "int string title 0x7f0c0010" or "int[] styleable Box {
            // 0x7f010001, 0x7f010002 }". The limit of 4 keeps the array value whole, so p[3] is "{
            // 0x7f010001, 0x7f010002 }". Keys are "type/name", e.g. "string/title".
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            (p[0].equals("int[]") ? appArrays : appIds).put(p[1] + "/" + p[2], p[3]);
        }
        // The app's package and the extra packages already have an R from aapt. add returns false
        // for a package already written, so each package gets exactly one R, and an AAR that
        // shares the app's package gets none.
        Set<String> done = new HashSet<>(extraPackages);
        done.add(APP_PACKAGE);
        for (Path aar : aars) {
            Path rTxt = aar.resolve("R.txt");
            Path aarManifest = aar.resolve("AndroidManifest.xml");
            // AARs without resources, meaning no R.txt, an empty one or no manifest, get no R.
            if (!Files.exists(rTxt) || !Files.exists(aarManifest) || Files.size(rTxt) == 0) continue;
            // Takes the first package attribute in the AAR's manifest as the R's package.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aarManifest));
            if (!m.find() || !done.add(m.group(1))) continue;
            writeLibraryR(m.group(1), Files.readAllLines(rTxt), appIds, appArrays);
        }

        // Compile every R onto target/classes; the app's classes go, so that javac inlines the new ids.
        deleteTree(CLASSES.resolve("com/opentable"));
        List<String> sources;
        try (Stream<Path> files = Files.walk(R_SRC)) {
            sources = files.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // No classpath is given, because the generated R sources refer to nothing else.
        List<String> javacArgs = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "-d", CLASSES.toString()));
        javacArgs.addAll(sources);
        if (javac.run(null, null, null, javacArgs.toArray(new String[0])) != 0) {
            throw new IllegalStateException("R classes did not compile");
        }
        // The stamp is written last, so it exists only after aapt and javac have both succeeded.
        Files.writeString(stampFile, stamp);
        System.out.println("[prepare] resources compiled: " + sources.size() + " R classes");
    }

    /**
     * Builds one library's R from its R.txt lines, taking each value from the app's maps rather
     * than the library's. For example, "int string lib_name 0x7f0c0001" with the app's
     * "string/lib_name" at 0x7f0d0022 becomes "public static final int lib_name = 0x7f0d0022;". An
     * int[] value "{ 0x7f010001 }" becomes "new int[]{ 0x7f010001 }".
     */
    static void writeLibraryR(String pkg, List<String> lines, Map<String, String> appIds,
                              Map<String, String> appArrays) throws IOException {
        // TreeMap sorts the nested classes by type name, so the same input always yields the same
        // source.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String key = p[1] + "/" + p[2];
            String value = p[0].equals("int[]") ? appArrays.get(key) : appIds.get(key);
            // Names the app's R.txt does not have are left out of the library's R.
            if (value == null) continue;
            types.computeIfAbsent(p[1], t -> new StringBuilder())
                    .append("    public static final ").append(p[0]).append(' ').append(p[2])
                    .append(" = ").append(p[0].equals("int[]") ? "new int[]" : "").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n")
                    .append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        write(R_SRC.resolve(pkg.replace('.', '/') + "/R.java"), src.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout, so one read drains both and the child cannot block on a
        // full pipe. The output is printed only on failure, and the exception names the first two
        // words, e.g. "aapt package".
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        int rc = p.waitFor();
        String text = out.toString(StandardCharsets.UTF_8);
        if (rc != 0) {
            System.err.println(text);
            throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, 2)));
        }
    }

    static String digest(Path... paths) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path base : paths) {
            if (!Files.exists(base)) continue;
            try (Stream<Path> files = Files.walk(base)) {
                // Files are sorted and each one's path is hashed before its bytes, so the result
                // does not depend on walk order, and a rename changes it. Paths that do not exist
                // add nothing.
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                    md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two hex digits, so a SHA-256 gives 64 characters.
        for (byte b : md.digest()) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // A file is deleted when visited and a folder only after its contents, which is the order
        // Files.delete needs. A missing folder is a no-op.
        Files.walkFileTree(dir, new SimpleFileVisitor<>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
                Files.delete(d);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /** Rewrites an AAR's res/ (written for aapt 2) into what aapt 1 takes. */
    static class AaptCompat {
        static void rewrite(Path res) throws IOException {
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) {
                files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            // Macros are gathered from every file first, so a reference in one file can use a
            // definition in another. A definition may hold no tags, since its value is matched as
            // [^<]*.
            Map<String, String> macros = new HashMap<>();
            Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
            for (Path f : files) {
                String s = Files.readString(f);
                Matcher m = macro.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
            for (Path f : files) {
                String s = Files.readString(f);
                String o = s;
                String dir = f.getParent().getFileName().toString();
                if (!macros.isEmpty()) {
                    // Definitions are removed before references are replaced. Up to three passes
                    // let a macro whose value names another macro resolve; an unknown name is left
                    // as written.
                    s = macro.matcher(s).replaceAll("");
                    for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                        StringBuilder b = new StringBuilder();
                        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                        m.appendTail(b);
                        s = b.toString();
                    }
                }
                if (dir.startsWith("values")) {
                    // In values folders, <id name="a"/> and an empty <id> pair become <item
                    // type="id" name="a"/>, and <dimen name="w">50%</dimen> becomes a fraction
                    // item holding 50%.
                    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    s = fixStyleables(s);
                    s = fixStrings(s);
                } else {
                    // Outside values, every "@id/ reference becomes "@+id/, so aapt creates the id
                    // instead of requiring it to be declared first.
                    s = s.replace("\"@id/", "\"@+id/");
                }
                if (s.contains("<aapt:attr")) s = extractInline(f, s);
                // Only files whose text changed are written back.
                if (!s.equals(o)) Files.writeString(f, s);
            }
        }

        /** In declare-styleable: an android: attr gets no format; an attr named twice, once. */
        static String fixStyleables(String s) {
            Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>(.*?)</declare-styleable>").matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) {
                String body = m.group(1);
                // Removes format from each android: attr inside a styleable, since those attrs are
                // already defined by the framework.
                Matcher t = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(body);
                StringBuilder tb = new StringBuilder();
                while (t.find()) t.appendReplacement(tb, Matcher.quoteReplacement(t.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                t.appendTail(tb);
                body = tb.toString();
                // Keeps only the first attr of each name, in either the self-closing form or the
                // form with a body.
                Matcher a = Pattern.compile("(?s)<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)\\s*").matcher(body);
                Set<String> seen = new HashSet<>();
                StringBuilder nb = new StringBuilder();
                while (a.find()) a.appendReplacement(nb, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
                a.appendTail(nb);
                // Swaps the original body for the rewritten one within this styleable's matched
                // text.
                m.appendReplacement(b, Matcher.quoteReplacement(m.group().replace(m.group(1), nb.toString())));
            }
            m.appendTail(b);
            return b.toString();
        }

        /** A string with two or more non-positional %s is marked formatted="false". */
        static String fixStrings(String s) {
            // Only strings with no nested tags match, since the text is [^<]*.
            Matcher m = Pattern.compile("<string name=\"([^\"]+)\"([^>]*)>([^<]*)</string>").matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) {
                String body = m.group(3);
                int count = 0;
                // Counts both %s and %d. Positional forms such as %1$s do not match, so "%s of %d"
                // gets formatted="false" while "%1$s of %2$d" is left as it is.
                Matcher f = Pattern.compile("%[sd]").matcher(body);
                while (f.find()) count++;
                String r = m.group();
                if (count >= 2 && !m.group(2).contains("formatted")) {
                    r = "<string name=\"" + m.group(1) + "\" formatted=\"false\"" + m.group(2) + ">" + body + "</string>";
                }
                m.appendReplacement(b, Matcher.quoteReplacement(r));
            }
            m.appendTail(b);
            return b.toString();
        }

        /** Moves each inline <aapt:attr name="x"> drawable into a file of its own and refers to it. */
        static String extractInline(Path f, String s) throws IOException {
            // Group 2 is the single element inside aapt:attr, closed by the same tag name through
            // the backreference \3.
            Pattern p = Pattern.compile("(?s)<aapt:attr name=\"([^\"]+)\"\\s*>\\s*(<(\\w[\\w-]*).*?</\\3>)\\s*</aapt:attr>");
            String base = f.getFileName().toString().replace(".xml", "");
            Path dir = f.getParent();
            int n = 0;
            // Up to five rounds. Each round skips blocks that still contain an aapt:attr, so the
            // innermost are extracted first and their parents in later rounds. n runs across
            // rounds, so names stay unique: ic.xml yields ic__0, ic__1 and so on.
            for (int round = 0; round < 5 && s.contains("<aapt:attr"); round++) {
                Matcher m = p.matcher(s);
                StringBuilder b = new StringBuilder();
                boolean any = false;
                while (m.find()) {
                    String inner = m.group(2);
                    if (inner.contains("<aapt:attr")) continue;
                    String name = base + "__" + n++;
                    // The extracted element becomes a file's root, so it needs the android
                    // namespace declared.
                    String ns = "xmlns:android=\"http://schemas.android.com/apk/res/android\"";
                    String body = inner.replaceFirst("<" + m.group(3), "<" + m.group(3) + " " + ns);
                    // Animator elements go to an animator folder. Anything else keeps the type of
                    // the folder it came from, e.g. drawable from drawable-v24.
                    String type = m.group(3).matches("objectAnimator|set|animator|propertyValuesHolder") ? "animator" : typeOf(dir);
                    // When the type is unchanged the file stays in the same qualified folder
                    // (drawable-v24); otherwise it goes to the plain type folder, e.g. animator.
                    Path to = dir.getParent().resolve(type.equals(typeOf(dir)) ? dir.getFileName().toString() : type);
                    Files.createDirectories(to);
                    Files.writeString(to.resolve(name + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body);
                    // the attribute moves onto the element that held it
                    m.appendReplacement(b, Matcher.quoteReplacement("<!--inline:" + m.group(1) + "=@" + type + "/" + name + "-->"));
                    any = true;
                }
                m.appendTail(b);
                s = b.toString();
                if (!any) break;
            }
            // put each extracted reference on the element that held it
            Pattern hold = Pattern.compile("(?s)(<[\\w.:-]+)((?:\\s+[\\w:]+=\"[^\"]*\")*)\\s*>\\s*((?:<!--inline:[^>]*-->\\s*)+)");
            Matcher h = hold.matcher(s);
            StringBuilder b = new StringBuilder();
            while (h.find()) {
                StringBuilder attrs = new StringBuilder();
                Matcher c = Pattern.compile("<!--inline:([^=]+)=([^>]*)-->").matcher(h.group(3));
                while (c.find()) attrs.append(' ').append(c.group(1)).append("=\"").append(c.group(2)).append('"');
                h.appendReplacement(b, Matcher.quoteReplacement(h.group(1) + h.group(2) + attrs + ">\n"));
            }
            h.appendTail(b);
            return b.toString();
        }

        static String typeOf(Path dir) {
            // The resource type is the folder name before its first dash: "drawable-v24" gives
            // "drawable" and "anim" stays "anim".
            String d = dir.getFileName().toString();
            int dash = d.indexOf('-');
            return dash < 0 ? d : d.substring(0, dash);
        }
    }
}
