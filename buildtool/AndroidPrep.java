/*
 * The key=value arguments fill the shared static paths and package name. Each AAR under
 * target/aar/main and target/aar/test then has its jar classes copied into the matching class
 * folder, and unzipClasses records each AAR's manifest package. That package is what linkResources
 * later reads to name each library R class, so this copying has to come first. Inside
 * linkResources, readPublicAttrs and collectMacros fill the shared publicAttrs and macros before
 * rewriteResDir reads them. rewriteResDir fills navigations before addNavigationClass reads it.
 * writeTestConfig runs last, because it points at the resources.ap_ that aapt has just written.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step that stands in for the Android Gradle plugin (run by exec-maven-plugin at generate-sources):
 * unzips the classes of the AAR dependencies onto the class paths, links the app's and the libraries' resources
 * with Debian's aapt (v1, API 29 framework), writes the R classes and tells Robolectric where the resources are.
 */
public class AndroidPrep {
    /**
     * base is the absolute project folder given as base=, and target and android sit under it;
     * every later step resolves its paths from these, so main sets them before anything else runs.
     */
    static Path base, target, android;
    static String appPackage;
    /**
     * Given to aapt as -I when linking and read by readPublicAttrs for the list of public
     * attributes.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Names, without the android: prefix, of the framework attributes flagged public; rewriteXml
     * and rewriteValues remove every android: attribute, styleable entry and style item whose name
     * is not in this set.
     */
    static Set<String> publicAttrs = new HashSet<>();
    /**
     * Macro name to trimmed body, gathered from the values files of every resource folder; a name
     * met again in a later folder overwrites the earlier body.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Base names of the files moved out of navigation folders; the TreeSet drops duplicates from
     * several qualifiers and keeps the generated navigation class sorted.
     */
    static Set<String> navigations = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (String a : args) {
            // Each argument must contain '='; the split is at the first one, so "package=a.b"
            // gives key "package" and value "a.b", and a later argument with the same key
            // overwrites an earlier one.
            int i = a.indexOf('=');
            opts.put(a.substring(0, i), a.substring(i + 1));
        }
        base = Paths.get(opts.get("base")).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        appPackage = opts.get("package");

        // A missing folder yields an empty list, so a project without AARs still gets its own
        // resources linked.
        List<Aar> mainAars = listAars(target.resolve("aar/main"));
        List<Aar> testAars = listAars(target.resolve("aar/test"));
        // Later AARs overwrite same-named class files in the shared output folder, apart from
        // service files, which unzipClasses merges.
        for (Aar a : mainAars) unzipClasses(a, target.resolve("classes"));
        for (Aar a : testAars) unzipClasses(a, target.resolve("test-classes"));

        // Main and test libraries are ordered separately, and concat in linkResources puts every
        // main library ahead of every test library in the -S order.
        linkResources(order(mainAars), order(testAars));
        writeTestConfig();
    }

    // ---------------------------------------------------------------- AAR classes

    static class Aar {
        /**
         * Built from the folder layout and matched against the keys that other AARs list in deps.
         */
        String key;          // groupId:artifactId
        Path file;
        /**
         * groupId:artifactId keys from the POM's dependency elements, in file order; keys with no
         * AAR in the same list are ignored by visit.
         */
        Set<String> deps = new LinkedHashSet<>();
        /**
         * Manifest package set by unzipClasses; while it is null, linkResources writes no R class
         * for this library.
         */
        String pkg;
    }

    /**
     * Expects the Maven repository layout dir/group/path/artifact/version/file.aar: for
     * dir/androidx/core/core/V/x.aar the artifact folder is core, the group folder androidx/core
     * becomes "androidx.core", and key is "androidx.core:core".
     */
    static List<Aar> listAars(Path dir) throws IOException {
        List<Aar> list = new ArrayList<>();
        if (!Files.isDirectory(dir)) return list;
        try (Stream<Path> files = Files.walk(dir)) {
            // Sorting the paths gives a fixed order, and order() keeps that order for libraries
            // that don't depend on each other.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".aar")).sorted()::iterator) {
                Aar a = new Aar();
                a.file = f;
                Path versionDir = f.getParent(), artifactDir = versionDir.getParent();
                String group = dir.relativize(artifactDir.getParent()).toString().replace(File.separatorChar, '.');
                a.key = group + ":" + artifactDir.getFileName();
                // The POM is expected beside the AAR with the same base name, only the extension
                // swapped.
                Path pom = Paths.get(f.toString().replaceAll("\\.aar$", ".pom"));
                if (Files.exists(pom)) {
                    // Only a groupId directly followed by an artifactId matches; scope, optional
                    // and version are not read, so every matched dependency counts as an ordering
                    // edge.
                    Matcher m = Pattern.compile("<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>")
                            .matcher(Files.readString(pom));
                    while (m.find()) a.deps.add(m.group(1).trim() + ":" + m.group(2).trim());
                }
                list.add(a);
            }
        }
        return list;
    }

    static void unzipClasses(Aar aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.file.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String n = c.getName();
                            // Directory entries are skipped because parent folders are created for
                            // each file as it is written.
                            if (c.isDirectory() || n.endsWith("module-info.class")) continue;
                            // META-INF is left out apart from Kotlin module files and service
                            // registrations.
                            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
                            Path dest = out.resolve(n);
                            Files.createDirectories(dest.getParent());
                            // On a ZipInputStream, readAllBytes reads only up to the end of the
                            // current jar entry.
                            byte[] bytes = jar.readAllBytes();
                            // A service file that already exists gets the new text appended, but
                            // only when the existing text does not already contain the new text
                            // trimmed: existing "a.B\n" with new "a.B" is left as it is.
                            if (n.startsWith("META-INF/services/") && Files.exists(dest)) {
                                String old = Files.readString(dest), add = new String(bytes, StandardCharsets.UTF_8);
                                if (!old.contains(add.trim())) Files.writeString(dest, old + "\n" + add);
                            } else {
                                Files.write(dest, bytes);
                            }
                        }
                    }
                } else if (e.getName().equals("AndroidManifest.xml")) {
                    // The package attribute is taken by a regex over the manifest text; the first
                    // match wins.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) aar.pkg = m.group(1);
                }
            }
        }
    }

    /** Each library before the libraries it depends on, as aapt's first -S wins. */
    static List<Aar> order(List<Aar> aars) {
        Map<String, Aar> byKey = new LinkedHashMap<>();
        for (Aar a : aars) byKey.put(a.key, a);
        // post-order puts every dependency before its dependents; reversing it puts dependents
        // first: with [B, A] and A depending on B, post becomes [B, A] and the result [A, B].
        List<Aar> post = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Aar a : aars) visit(a, byKey, seen, post);
        Collections.reverse(post);
        return post;
    }

    static void visit(Aar a, Map<String, Aar> byKey, Set<String> seen, List<Aar> post) {
        // A key is marked before its dependencies are visited, so a dependency cycle ends instead
        // of recursing forever, and a library reached twice is added once.
        if (!seen.add(a.key)) return;
        for (String d : a.deps) if (byKey.containsKey(d)) visit(byKey.get(d), byKey, seen, post);
        post.add(a);
    }

    // ---------------------------------------------------------------- resources

    static void linkResources(List<Aar> mainAars, List<Aar> testAars) throws Exception {
        // The res copy is rebuilt from nothing on every run, because rewriteResDir edits files in
        // place, moves them and deletes folders.
        Path resRoot = android.resolve("res");
        deleteTree(resRoot);
        Files.createDirectories(resRoot);
        // Must come before the rewriting below, which checks every android: name against
        // publicAttrs.
        readPublicAttrs();

        List<Path> resDirs = new ArrayList<>();
        // The app's own resources get the first folder and so the first -S, ahead of all
        // libraries.
        Path app = Files.createDirectories(resRoot.resolve("00-app"));
        if (Files.isDirectory(base.resolve("src/main/res"))) copyTree(base.resolve("src/main/res"), app);
        resDirs.add(app);
        Map<Aar, String> rTxt = new LinkedHashMap<>();
        int n = 1;
        for (Aar a : concat(mainAars, testAars)) {
            // Folder names are a two-digit counter plus the artifactId: the second library
            // androidx.core:core goes to "02-core". The counter also advances for AARs without
            // resources, so numbers may skip.
            Path dir = resRoot.resolve(String.format("%02d-%s", n++, a.key.substring(a.key.indexOf(':') + 1)));
            try (ZipFile zip = new ZipFile(a.file.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().startsWith("res/") && !e.isDirectory()) {
                        // substring(4) strips the "res/" prefix, keeping the qualifier folder and
                        // file name.
                        Path dest = dir.resolve(e.getName().substring(4));
                        Files.createDirectories(dest.getParent());
                        Files.copy(zip.getInputStream(e), dest, StandardCopyOption.REPLACE_EXISTING);
                    } else if (e.getName().equals("R.txt")) {
                        // Each library's own R.txt is kept for libraryR, which renumbers it with
                        // the app's ids.
                        rTxt.put(a, new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    }
                }
            }
            // Only folders that actually received resource files are passed to aapt.
            if (Files.isDirectory(dir)) resDirs.add(dir);
        }
        // Every macro from every folder is collected before any file is rewritten, so a macro
        // defined in one library expands in the files of another.
        for (Path dir : resDirs) collectMacros(dir);
        for (Path dir : resDirs) rewriteResDir(dir);

        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m writes R.java under package folders in -J, --auto-add-overlay lets later -S folders
        // add resources that earlier ones lack, -F writes the linked resources.ap_ and
        // --output-text-symbols writes R.txt into the android folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", rOut.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString()));
        for (Path d : resDirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // aapt's output goes straight to the build's console; a non-zero exit stops the build
        // before any R class is used.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's R.txt holds the final id of every linked resource, keyed "type/name"; the
        // library R classes take their values from it.
        Map<String, String> ids = readSymbols(Files.readString(android.resolve("R.txt")));
        // Only the app's R.java gets the navigation class.
        addNavigationClass(rOut.resolve(appPackage.replace('.', '/') + "/R.java"), ids);

        Path testROut = target.resolve("generated-test-sources/r");
        deleteTree(testROut);
        List<String> missing = new ArrayList<>();
        Set<String> written = new HashSet<>();
        for (Map.Entry<Aar, String> e : rTxt.entrySet()) {
            Aar a = e.getKey();
            // Libraries without a package, sharing the app's package (the app's R covers them) or
            // with an empty R.txt get no R class.
            if (a.pkg == null || a.pkg.equals(appPackage) || e.getValue().isBlank()) continue;
            String rel = a.pkg.replace('.', '/') + "/R.java";
            // A library R class that the app's sources hold already is theirs to keep.
            if (Files.exists(base.resolve("src/main/java").resolve(rel)) || !written.add(a.pkg)) continue;
            // Libraries from the test list write their R class into the test source tree, the rest
            // next to the app's R.
            Path out = (testAars.contains(a) ? testROut : rOut).resolve(rel);
            Files.createDirectories(out.getParent());
            Files.writeString(out, libraryR(a.pkg, e.getValue(), ids, missing));
        }
        // One "package type/name" line for each symbol that was written as 0; the file is written
        // even when the list is empty.
        Files.write(android.resolve("missing-symbols.txt"), missing);
    }

    static <T> List<T> concat(List<T> a, List<T> b) {
        List<T> l = new ArrayList<>(a);
        l.addAll(b);
        return l;
    }

    static void readPublicAttrs() throws Exception {
        // The cache lives under the android folder, which linkResources does not clear (it deletes
        // only res), so aapt dump runs only on the first build.
        Path cache = android.resolve("framework-public-attrs.txt");
        if (!Files.exists(cache)) {
            // stderr is merged into stdout so one reader drains both, and neither pipe can fill up
            // and stall aapt.
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            List<String> names = new ArrayList<>();
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([^:]+): flags=0x([0-9a-f]+)");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    // Bit 0x40000000 of the spec flags is the public flag; a line such as "spec
                    // resource 0x... android:attr/layout_width: flags=0x40000000" adds
                    // "layout_width".
                    if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) names.add(m.group(1));
                }
            }
            // An empty list counts as failure, so an empty cache is never written and then trusted
            // on later runs.
            if (p.waitFor() != 0 || names.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
            Files.createDirectories(android);
            Files.write(cache, names);
        }
        publicAttrs.addAll(Files.readAllLines(cache));
    }

    static void collectMacros(Path dir) throws IOException {
        // Only macros whose body is plain text without markup match the pattern.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
        for (Path f : valuesFiles(dir)) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static List<Path> valuesFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // A values file is any .xml whose parent folder name starts with "values", e.g.
            // values-night/colors.xml, at any depth of the walk.
            return s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                    .collect(Collectors.toList());
        }
    }

    /**
     * Finds a -vN qualifier followed by another qualifier or the end: "values-v31" gives 31,
     * "drawable-night-v30" gives 30, "values-v29" gives 29.
     */
    static final Pattern QUALIFIER_VERSION = Pattern.compile("-v(\\d+)(-|$)");

    static void rewriteResDir(Path dir) throws Exception {
        List<Path> subdirs;
        try (Stream<Path> s = Files.list(dir)) {
            subdirs = s.filter(Files::isDirectory).collect(Collectors.toList());
        }
        for (Path sub : subdirs) {
            String name = sub.getFileName().toString();
            Matcher v = QUALIFIER_VERSION.matcher(name);
            // aapt v1 with the API 29 framework can't link what the API 30+ folders ask for.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                deleteTree(sub);
                continue;
            }
            if (name.startsWith("navigation")) {
                // navigation and each qualified navigation-* folder become the matching xml
                // folder, e.g. navigation/nav_main.xml goes to xml/nav_main.xml and "nav_main" is
                // recorded; rewriteXml turns @navigation/ references into @xml/.
                Path xml = dir.resolve(name.replaceFirst("^navigation", "xml"));
                Files.createDirectories(xml);
                try (Stream<Path> s = Files.list(sub)) {
                    for (Path f : (Iterable<Path>) s::iterator) {
                        navigations.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                        // A navigation file replaces an xml file of the same name in the same
                        // qualifier.
                        Files.move(f, xml.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                deleteTree(sub);
                // The moved files are then rewritten as ordinary xml files below.
                sub = xml;
                name = xml.getFileName().toString();
            }
            // Files under raw folders are left byte for byte.
            if (name.startsWith("raw")) continue;
            boolean values = name.startsWith("values");
            try (Stream<Path> s = Files.list(sub)) {
                for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    String text = expandMacros(Files.readString(f));
                    // Values files are rebuilt through the DOM; every other .xml is rewritten as
                    // text.
                    text = values ? rewriteValues(text) : rewriteXml(text);
                    Files.writeString(f, text);
                }
            }
        }
    }

    static String expandMacros(String text) {
        // Up to five rounds, so a macro whose body refers to another macro resolves: a to
        // "@macro/b" and b to "@dimen/x" gives "@macro/b" after one round and "@dimen/x" after
        // two. An unknown name is put back unchanged, which keeps "@macro/" in the text until the
        // round limit.
        for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    /**
     * The leading whitespace is part of the match, so a removed attribute leaves no double space;
     * only names of letters and underscores match.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)\\s*=\\s*\"[^\"]*\"");

    static String rewriteXml(String text) {
        // "@id/" becomes "@+id/" unless preceded by '+' or ':', so "@+id/x" and "@android:id/x"
        // stay as they are and a second pass changes nothing; after that every android:name="..."
        // whose name is not in publicAttrs is removed.
        text = text.replaceAll("(?<![+:])@id/", "@+id/").replace("@navigation/", "@xml/");
        Matcher m = ANDROID_ATTR.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, publicAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    static String rewriteValues(String text) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(false);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        // The children are copied into a list first, so removing or replacing them during the loop
        // does not disturb iteration; only direct children of the root are looked at.
        List<Element> children = elements(root);
        for (Element e : children) {
            String tag = e.getTagName();
            switch (tag) {
                case "macro": case "staging-public-group": case "staging-public-group-final": case "public-group": case "overlayable":
                    root.removeChild(e);
                    break;
                case "id":
                    // <id name="x"/> becomes <item type="id" name="x"/>; any text inside the
                    // original element is dropped.
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e);
                    break;
                case "dimen":
                    // A percentage dimen becomes a fraction item: <dimen name="w">50%</dimen>
                    // turns into <item type="dimen" format="fraction" name="w">50%</item>; other
                    // dimens stay.
                    if (e.getTextContent().trim().endsWith("%")) {
                        Element fraction = doc.createElement("item");
                        fraction.setAttribute("type", "dimen");
                        fraction.setAttribute("format", "fraction");
                        fraction.setAttribute("name", e.getAttribute("name"));
                        fraction.setTextContent(e.getTextContent().trim());
                        root.replaceChild(fraction, e);
                    }
                    break;
                case "declare-styleable":
                    // Within one styleable, a repeated attr name is removed, as is an android:
                    // name outside publicAttrs; a kept android: entry loses its format and
                    // children, leaving a plain reference to the framework attribute.
                    Set<String> seen = new HashSet<>();
                    for (Element attr : elements(e)) {
                        String name = attr.getAttribute("name");
                        if (!seen.add(name) || (name.startsWith("android:") && !publicAttrs.contains(name.substring(8)))) {
                            e.removeChild(attr);
                        } else if (name.startsWith("android:")) {
                            attr.removeAttribute("format");
                            while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                        }
                    }
                    break;
                case "style":
                    for (Element it : elements(e)) {
                        String name = it.getAttribute("name");
                        // Style items that set a non-public android: attribute are removed; all
                        // other items stay.
                        if (name.startsWith("android:") && !publicAttrs.contains(name.substring(8))) e.removeChild(it);
                    }
                    break;
                default:
            }
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    static List<Element> elements(Element parent) {
        List<Element> list = new ArrayList<>();
        // Direct element children only, as a snapshot list that stays valid while the caller
        // removes them from the DOM.
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) list.add((Element) c);
        return list;
    }

    // ---------------------------------------------------------------- R classes

    /** "type/name" -> id, and "styleable/Name" -> "{ ids }" for arrays, as R.txt gives them. */
    static Map<String, String> readSymbols(String rTxt) {
        Map<String, String> ids = new LinkedHashMap<>();
        for (String line : rTxt.split("\n")) {
            // Lines have the form "int id title 0x7f0a0001"; the limit of 4 keeps an array value
            // whole, so "int[] styleable Foo { 0x1, 0x2 }" gives key "styleable/Foo" and value "{
            // 0x1, 0x2 }", while "int styleable Foo_bar 0" gives "styleable/Foo_bar" with "0".
            // Lines with fewer parts are skipped.
            String[] p = line.trim().split(" ", 4);
            if (p.length == 4) ids.put(p[1] + "/" + p[2], p[3]);
        }
        return ids;
    }

    static void addNavigationClass(Path rJava, Map<String, String> ids) throws IOException {
        if (navigations.isEmpty()) return;
        StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
        // Each navigation constant takes the id aapt gave the moved file under type xml.
        for (String n : navigations) sb.append("        public static final int ").append(n).append(" = ").append(ids.get("xml/" + n)).append(";\n");
        sb.append("    }\n}\n");
        String text = Files.readString(rJava).trim();
        // The trimmed R.java is taken to end with its closing brace, which is cut off and replaced
        // by the nested class plus a new closing brace.
        Files.writeString(rJava, text.substring(0, text.length() - 1) + sb);
    }

    static String libraryR(String pkg, String rTxt, Map<String, String> appIds, List<String> missing) {
        // Every non-styleable symbol takes the id of the same type/name from the app's R.txt, or 0
        // if absent (logged in missing). Styleable arrays are rebuilt, since the app's ids change
        // their sort order.
        Map<String, String> lib = readSymbols(rTxt);
        Map<String, StringBuilder> types = new TreeMap<>();
        List<String> styleables = lib.keySet().stream().filter(k -> k.startsWith("styleable/") && lib.get(k).startsWith("{"))
                .map(k -> k.substring(10)).sorted(Comparator.comparing(String::length).reversed()).collect(Collectors.toList());
        Map<String, List<String[]>> attrsOf = new HashMap<>();   // styleable -> [attrName, oldIndex]
        for (Map.Entry<String, String> e : lib.entrySet()) {
            String key = e.getKey(), type = key.substring(0, key.indexOf('/')), name = key.substring(key.indexOf('/') + 1);
            if (type.equals("styleable")) {
                if (e.getValue().startsWith("{")) continue;
                for (String s : styleables) {
                    if (name.startsWith(s + "_")) {
                        // Holds the attr name after the styleable prefix and the library's old
                        // value, which is the attr's index in the library's array.
                        attrsOf.computeIfAbsent(s, k -> new ArrayList<>()).add(new String[]{name.substring(s.length() + 1), e.getValue()});
                        break;
                    }
                }
                continue;
            }
            String id = appIds.get(key);
            if (id == null) {
                missing.add(pkg + " " + key);
                id = "0";
            }
            types.computeIfAbsent(type, k -> new StringBuilder())
                    .append("        public static final int ").append(name).append(" = ").append(id).append(";\n");
        }
        StringBuilder st = new StringBuilder();
        for (String s : styleables) {
            String[] oldIds = lib.get("styleable/" + s).replaceAll("[{}\\s]", "").split(",");
            List<long[]> attrs = new ArrayList<>();   // id, position in list
            List<String> names = new ArrayList<>();
            for (String[] a : attrsOf.getOrDefault(s, List.of())) {
                // android_ attrs keep the framework id read from the old array at their old index;
                // the library's own attrs take the app's id for attr/name.
                String id = a[0].startsWith("android_") ? oldIds[Integer.parseInt(a[1])] : appIds.get("attr/" + a[0]);
                if (id == null) {
                    missing.add(pkg + " attr/" + a[0]);
                    id = "0";
                }
                // Long.decode reads the "0x" hex ids; the second slot remembers which name the id
                // belongs to.
                attrs.add(new long[]{Long.decode(id), names.size()});
                names.add(a[0]);
            }
            // The array is written in ascending id order, and each index constant is the attr's
            // position after sorting: ids 0x20 for a and 0x10 for b give {0x10, 0x20}, b = 0 and a
            // = 1.
            attrs.sort(Comparator.comparingLong(a -> a[0]));
            st.append("        public static final int[] ").append(s).append(" = {")
                    .append(attrs.stream().map(a -> "0x" + Long.toHexString(a[0])).collect(Collectors.joining(", "))).append("};\n");
            for (int i = 0; i < attrs.size(); i++)
                st.append("        public static final int ").append(s).append('_').append(names.get((int) attrs.get(i)[1]))
                        .append(" = ").append(i).append(";\n");
        }
        // A styleable class is added only when the library has at least one styleable array.
        if (st.length() > 0) types.put("styleable", st);
        StringBuilder out = new StringBuilder("/* Written by AndroidPrep from the library's R.txt, with the app's final ids. */\n");
        out.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        // The TreeMap writes the inner classes in type-name order.
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            out.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        return out.append("}\n").toString();
    }

    // ---------------------------------------------------------------- Robolectric

    static void writeTestConfig() throws IOException {
        // Robolectric looks for com/android/tools/test_config.properties on the test class path;
        // the values point at the resources.ap_, manifest and assets of this build, and the assets
        // path is written even when that folder does not exist.
        Path dir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("test_config.properties"),
                "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                        + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                        + "android_custom_package=" + appPackage + "\n");
    }

    // ---------------------------------------------------------------- files

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Only regular files are copied, so empty folders do not reach the target.
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing path is a no-op; reversed order puts every child ahead of its folder, so each
     * folder is empty by the time it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
