/*
 * Runs the Android steps of the build in a fixed order from main, each one reading what an earlier
 * one left under target. The static base and target are set first and every later path resolves
 * against them. libraryManifests is filled while the main AARs are unpacked and then read by
 * writeManifest, so unpacking must come before the manifest merge, and the merged manifest must
 * exist before aapt and the test config use it. Classes and resource XML of AARs outside the
 * androidx group are rewritten from support-library names to AndroidX names on the way in. Every
 * external command goes through run, which throws on a non-zero exit and so stops the build.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build (run by exec-maven-plugin with `java tools/AndroidBuild.java <basedir>`):
 * links the source folders listed in build-sources/*.txt and the library stand-ins of stubs/libs
 * into target/src-included, unpacks the AARs
 * Maven resolved (their classes onto the class path, their res/ for aapt), writes the merged manifest,
 * runs Debian's aapt to make R and the resource package, writes Robolectric's test config and builds
 * the stand-in native libraries (the recogniser's, zbar's). Installs aapt, the framework resources and
 * libzbar when absent.
 */
public class AndroidBuild {
    /**
     * Checked by installTools and passed to aapt as -I, so the app's resources can refer to the
     * platform's.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.zennovex.norgesvask";
    /**
     * aapt writes the main R class into this package, and the test config hands the same name to
     * Robolectric, so the two must agree.
     */
    static final String R_PACKAGE = "com.zennovex.zennovex";
    /**
     * aapt's --extra-packages writes a copy of R into each of these packages as well, with the
     * same ids.
     */
    static final List<String> EXTRA_APP_PACKAGES = List.of("com.zennovex.norgesvask", "fi.brivevo.brivevo_alpr_android");

    /**
     * Set once by main before any step runs; every other method reads them.
     */
    static Path base, target;
    /**
     * Only unpackAars adds to this list, and only for the main AARs, in the order they appear in
     * aars-main.txt.
     */
    static final List<Path> libraryManifests = new ArrayList<>();
    static boolean allSources;

    public static void main(String[] args) throws Exception {
        // Example: with no arguments, base is the current directory, target is base/target and
        // allSources is false; a third argument must be exactly "true" to link the whole source
        // tree.
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : base.resolve("target");
        allSources = args.length > 2 && args[2].equals("true");
        installTools();
        linkSources();
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // Main AARs add classes, manifest, package names and res folders; test AARs add classes
        // only, which is why their lists are null.
        unpackAars(target.resolve("aars-main.txt"), target.resolve("classes"), packages, resDirs);
        unpackAars(target.resolve("aars-test.txt"), target.resolve("test-classes"), null, null);
        Path manifest = writeManifest(libraryManifests);
        runAapt(manifest, packages, resDirs);
        writeTestConfig(manifest);
        buildNative();
    }

    static void installTools() throws Exception {
        // The header only exists once libzbar-dev is installed, and buildNative links against
        // -lzbar.
        if (!Files.exists(Paths.get("/usr/include/zbar.h"))) {
            System.out.println("[android-build] installing libzbar0 and libzbar-dev");
            run(List.of("sh", "-c", "apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends libzbar0 libzbar-dev"), base);
        }
        // Both aapt and the framework resources must be present to skip the install.
        if (Files.isExecutable(Paths.get("/usr/bin/aapt")) && Files.exists(Paths.get(FRAMEWORK))) return;
        System.out.println("[android-build] installing aapt and android-framework-res");
        run(List.of("sh", "-c", "apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res"), base);
    }

    /**
     * Every line of build-sources/*.txt names a folder or file under src/main/java that the build
     * compiles; a line starting with "!" leaves one out (also with -Dall.sources=true).
     */
    static void linkSources() throws IOException {
        Path out = target.resolve("src-included");
        // Cleared first so a source dropped from a list leaves no link behind from an earlier run.
        deleteTree(out);
        Files.createDirectories(out);
        Path src = base.resolve("src/main/java");
        Path lists = base.resolve("build-sources");
        Path stubs = base.resolve("stubs/libs");
        // Stubs are linked before the sources, and link never replaces an existing path, so a stub
        // wins over a source file at the same relative path.
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> walk = Files.walk(stubs)) {
                for (Path f : walk.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList())) link(stubs, f, out);
            }
        }
        List<String> included = new ArrayList<>(), excluded = new ArrayList<>();
        if (Files.isDirectory(lists)) {
            try (Stream<Path> files = Files.list(lists)) {
                // Lists are read in name order, and an exclusion from any list applies to the
                // entries of every list.
                for (Path list : files.filter(p -> p.toString().endsWith(".txt")).sorted().collect(Collectors.toList())) {
                    for (String line : Files.readAllLines(list)) {
                        line = line.trim();
                        // Blank lines and lines starting with # are skipped.
                        if (line.isEmpty() || line.startsWith("#")) continue;
                        String path = line.startsWith("!") ? line.substring(1).trim() : line;
                        // Excluded entries must exist too; a wrong path fails the build and names
                        // the list file.
                        if (!Files.exists(src.resolve(path))) throw new IOException(list + ": no such source " + path);
                        (line.startsWith("!") ? excluded : included).add(path);
                    }
                }
            }
        }
        // With all sources on, the whole tree is walked, but the "!" exclusions still apply.
        if (allSources) included = List.of(".");
        for (String path : included) {
            try (Stream<Path> walk = Files.walk(src.resolve(path))) {
                for (Path f : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path n = f.normalize();
                    // Path.startsWith compares whole name elements, so excluding "a/Foo" removes
                    // a/Foo and anything below it but not a/FooBar.java.
                    if (excluded.stream().noneMatch(x -> n.startsWith(src.resolve(x).normalize()))) link(src, n, out);
                }
            }
        }
    }

    static void link(Path src, Path file, Path out) throws IOException {
        // Rebuilds the file's relative path under out, so package folders are kept.
        Path to = out.resolve(src.relativize(file).toString());
        // NOFOLLOW_LINKS makes an existing link count even if its target is gone; the first file
        // linked to a path stays.
        if (Files.exists(to, LinkOption.NOFOLLOW_LINKS)) return;
        Files.createDirectories(to.getParent());
        // Links point at the real files, so edits to a source show up without running this step
        // again.
        Files.createSymbolicLink(to, file);
    }

    static void unpackAars(Path list, Path classesOut, List<String> packages, List<Path> resDirs) throws IOException {
        if (!Files.exists(list)) return;
        // The file holds one path list separated by File.pathSeparator (':' on Linux), one AAR per
        // entry.
        String text = Files.readString(list).trim();
        if (text.isEmpty()) return;
        Files.createDirectories(classesOut);
        for (String aar : text.split(File.pathSeparator)) {
            Path aarPath = Paths.get(aar);
            String name = aarName(aarPath);
            Path dir = target.resolve("aar").resolve(name);
            Path stamp = dir.resolve(".unpacked");
            // Unpacks again when the stamp is missing or older than the AAR; the stamp is written
            // last, so an unpack that failed midway is redone next time.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aarPath)) < 0) {
                deleteTree(dir);
                unzip(aarPath, dir, null);
                Files.writeString(stamp, aar);
            }
            Path jar = dir.resolve("classes.jar");
            // Example: "androidx.core_core" is copied as is, while an AAR from any other group has
            // its support-library names rewritten.
            boolean jetify = !name.startsWith("androidx.");
            if (Files.exists(jar)) unzip(jar, classesOut, "META-INF/", jetify);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(l, classesOut, "META-INF/", jetify);
                }
            }
            if (packages != null) {
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    libraryManifests.add(manifest);
                    // Takes the first package attribute in the manifest's text; a package seen in
                    // an earlier AAR is not added again.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                    if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                }
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) {
                    Path fixed = dir.resolve("res-aapt");
                    // res-aapt lives inside the unpack folder, so it is reused until the AAR is
                    // unpacked again, which deletes it and forces a fresh rewrite.
                    if (!Files.exists(fixed)) rewriteRes(res, fixed, jetify);
                    if (Files.isDirectory(fixed)) resDirs.add(fixed);
                }
            }
        }
    }

    /** "~/.m2/repository/androidx/core/core/1.6.0/core-1.6.0.aar" becomes "androidx.core_core". */
    static String aarName(Path aar) {
        // Relies on the Maven repository layout: group folders, then artifact, then version, then
        // the file; the loop stops at "repository" or at the filesystem root.
        Path version = aar.getParent(), artifact = version.getParent();
        List<String> group = new ArrayList<>();
        for (Path p = artifact.getParent(); p != null && !p.getFileName().toString().equals("repository"); p = p.getParent()) {
            group.add(0, p.getFileName().toString());
        }
        return String.join(".", group) + "_" + artifact.getFileName();
    }

    /** Copies a library's res/, rewriting what Debian's aapt v1 cannot read. */
    static void rewriteRes(Path res, Path out, boolean jetify) throws IOException {
        try (Stream<Path> walk = Files.walk(res)) {
            for (Path f : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path to = out.resolve(res.relativize(f).toString());
                Files.createDirectories(to.getParent());
                // The immediate parent folder, such as "values-v21" or "layout", decides which
                // rewrite applies.
                String dirName = f.getParent().getFileName().toString();
                // Files that are not XML, such as images, are copied byte for byte.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                if (jetify) xml = jetify(xml);
                if (dirName.startsWith("values")) {
                    // Turns an <id name="x"/> declaration, self-closing or as an empty pair, into
                    // the equivalent <item type="id" name="x"/> form.
                    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    xml = fixStyleableAndroidAttrs(xml);
                } else {
                    // Outside values folders, "@id/x" references become "@+id/x", so aapt creates
                    // the id even if no values file declares it.
                    xml = xml.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(to, xml, StandardCharsets.UTF_8);
            }
        }
    }

    static String fixStyleableAndroidAttrs(String xml) {
        // Matches only the opening tag of an attr whose name is in the android: namespace and
        // drops its format attribute; other attrs keep theirs.
        Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The app's manifest with the libraries' permissions and application components merged in (as the
     * Android build's manifest merger would): Firebase finds its components through the meta-data of
     * ComponentDiscoveryService, which each library adds to.
     */
    static Path writeManifest(List<Path> libraries) throws Exception {
        Path out = target.resolve("android/AndroidManifest.xml");
        Files.createDirectories(out.getParent());
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        // The ${applicationId} placeholder is replaced in the text before parsing, in the app's
        // manifest and in each library's.
        org.w3c.dom.Document app = f.newDocumentBuilder().parse(new ByteArrayInputStream(
                Files.readString(base.resolve("src/main/AndroidManifest.xml")).replace("${applicationId}", APP_PACKAGE).getBytes(StandardCharsets.UTF_8)));
        org.w3c.dom.Element root = app.getDocumentElement();
        // Takes the first application element; library permissions are inserted before it.
        org.w3c.dom.Element application = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
        String ns = "http://schemas.android.com/apk/res/android";
        for (Path lib : libraries) {
            org.w3c.dom.Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(
                    Files.readString(lib).replace("${applicationId}", APP_PACKAGE).getBytes(StandardCharsets.UTF_8)));
            for (org.w3c.dom.Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element)) continue;
                org.w3c.dom.Element e = (org.w3c.dom.Element) n;
                // A permission is added only if the merged root has none with the same
                // android:name, so repeats across libraries appear once.
                if (e.getTagName().equals("uses-permission") && findNamed(root, "uses-permission", e.getAttributeNS(ns, "name")) == null) {
                    root.insertBefore(app.importNode(stripTools(e), true), application);
                } else if (e.getTagName().equals("application")) {
                    for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (!(c instanceof org.w3c.dom.Element)) continue;
                        org.w3c.dom.Element comp = (org.w3c.dom.Element) c;
                        // Only these five child kinds of a library's application are merged; any
                        // other element is ignored.
                        if (!List.of("activity", "service", "receiver", "provider", "meta-data").contains(comp.getTagName())) continue;
                        org.w3c.dom.Element existing = findNamed(application, comp.getTagName(), comp.getAttributeNS(ns, "name"));
                        if (existing == null) {
                            application.appendChild(app.importNode(stripTools(comp), true));
                        } else {
                            // For a component already present, only meta-data entries with new
                            // names are added. Example: two libraries both declaring
                            // ComponentDiscoveryService with different registrar meta-data end up
                            // as one service carrying both entries.
                            for (org.w3c.dom.Node m = comp.getFirstChild(); m != null; m = m.getNextSibling()) {
                                if (m instanceof org.w3c.dom.Element && ((org.w3c.dom.Element) m).getTagName().equals("meta-data")
                                        && findNamed(existing, "meta-data", ((org.w3c.dom.Element) m).getAttributeNS(ns, "name")) == null) {
                                    existing.appendChild(app.importNode(m, true));
                                }
                            }
                        }
                    }
                }
            }
        }
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        // The transformer writes the merged DOM without reformatting it.
        t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(out.toFile()));
        return out;
    }

    /**
     * Looks only at direct children of parent, matching tag name and android:name; returns null
     * when none match.
     */
    static org.w3c.dom.Element findNamed(org.w3c.dom.Element parent, String tag, String name) {
        for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof org.w3c.dom.Element && ((org.w3c.dom.Element) n).getTagName().equals(tag)
                    && name.equals(((org.w3c.dom.Element) n).getAttributeNS("http://schemas.android.com/apk/res/android", "name"))) {
                return (org.w3c.dom.Element) n;
            }
        }
        return null;
    }

    /** Drops the merger's tools: attributes, which only the Android build's merger reads. */
    static org.w3c.dom.Element stripTools(org.w3c.dom.Element e) {
        org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shifts the indices of the live attribute
        // map.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            org.w3c.dom.Node a = attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) e.removeAttributeNode((org.w3c.dom.Attr) a);
        }
        // Recurses so tools: attributes on nested elements such as intent filters are removed as
        // well.
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof org.w3c.dom.Element) stripTools((org.w3c.dom.Element) c);
        }
        return e;
    }

    static void runAapt(Path manifest, List<String> packages, List<Path> resDirs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> extra = new ArrayList<>(EXTRA_APP_PACKAGES);
        // Example: packages ["androidx.core", R_PACKAGE, "androidx.core"] gives the two fixed
        // packages plus "androidx.core" once; R_PACKAGE is left out because the main R already
        // lives there.
        for (String p : packages) if (!extra.contains(p) && !p.equals(R_PACKAGE)) extra.add(p);
        // -m creates package folders under the -J output, -0 arsc keeps resources.arsc
        // uncompressed, and --auto-add-overlay lets later -S folders add resources the earlier
        // ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-0", "arsc", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", target.resolve("android/resources.ap_").toString(),
                "--custom-package", R_PACKAGE, "--extra-packages", String.join(":", extra)));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path appRes = base.resolve("src/main/res");
        // The app's res folder is passed before every library folder.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        run(cmd, base);
    }

    static void writeTestConfig(Path manifest) throws IOException {
        // Robolectric reads this file from com/android/tools on the test class path to find the
        // merged manifest, the resource package and the R package.
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("android/resources.ap_") + "\n"
                + "android_custom_package=" + R_PACKAGE + "\n");
    }

    /**
     * The recogniser's native library is a stand-in from stubs/alpr, built for this machine; zbar's
     * JNI library and the iconv it loads first are stand-ins from stubs/zbar, on Debian's libzbar.
     */
    static void buildNative() throws Exception {
        // All three libraries are skipped together when the recogniser's source is absent.
        if (!Files.exists(base.resolve("stubs/alpr/alpr.c"))) return;
        Files.createDirectories(target.resolve("native"));
        sharedLibrary("alpr", "stubs/alpr/alpr.c");
        // -lzbar is appended after the source file, so the linker resolves the JNI code against
        // libzbar.
        sharedLibrary("zbarjni", "stubs/zbar/zbarjni.c", "-lzbar");
        sharedLibrary("iconv", "stubs/zbar/iconv.c");
    }

    /** Builds target/native/lib<name>.so from a C source of the repository, with the JDK's JNI headers. */
    static void sharedLibrary(String name, String source, String... libraries) throws Exception {
        String javaHome = System.getProperty("java.home");
        // jni.h lives in the JDK's include folder and jni_md.h in include/linux, so both folders
        // are needed.
        List<String> command = new ArrayList<>(List.of("gcc", "-shared", "-fPIC", "-O1", "-I" + javaHome + "/include",
                "-I" + javaHome + "/include/linux", "-o", target.resolve("native/lib" + name + ".so").toString(), base.resolve(source).toString()));
        command.addAll(List.of(libraries));
        run(command, base);
    }

    static void unzip(Path zip, Path out, String skipPrefix) throws IOException {
        unzip(zip, out, skipPrefix, false);
    }

    static void unzip(Path zip, Path out, String skipPrefix, boolean jetify) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
                if (skipPrefix != null && e.getName().startsWith(skipPrefix) && !e.getName().endsWith(".kotlin_module")) continue;
                Path to = out.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves out, such as "../x", is skipped rather
                // than written outside the output folder.
                if (!to.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(to); continue; }
                Files.createDirectories(to.getParent());
                if (jetify && e.getName().endsWith(".class")) {
                    // readAllBytes reads only the current entry, so the stream stays positioned
                    // for the next one.
                    Files.write(to, jetifyClass(in.readAllBytes()));
                } else {
                    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Support-library names (libraries built before AndroidX) and the AndroidX classes that replaced them. */
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/graphics/", "androidx/core/graphics/"},
        {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
    };

    static String jetify(String text) {
        if (!text.contains("android/support/") && !text.contains("android.support.")) return text;
        // Entries are applied in order, so the RecyclerView and layout-manager names are rewritten
        // before the broader v7/widget/ prefix would send them to appcompat.
        for (String[] m : SUPPORT_TO_ANDROIDX) {
            // Both forms are rewritten. Example: "android/support/v4/view/ViewCompat" becomes
            // "androidx/core/view/ViewCompat" and "android.support.v4.view.ViewCompat" becomes
            // "androidx.core.view.ViewCompat".
            text = text.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        return text;
    }

    /** Rewrites the class file's constant-pool strings from support-library names to AndroidX ones. */
    static byte[] jetifyClass(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        // Copies the magic number, then the minor and major version, unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The constant pool count is one more than the number of slots, which is why indexing
        // starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Utf8 entries are the only ones changed; readUTF and writeUTF use the same
                // modified UTF-8 and length prefix as the class file, so a longer name just grows
                // the entry.
                case 1: out.writeUTF(jetify(in.readUTF())); break;
                // Long and Double entries take two slots, hence the extra i++.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Entries with a four-byte body: Integer, Float, the field, method and interface
                // references, NameAndType, Dynamic and InvokeDynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // Entries with a two-byte index: Class, String, MethodType, Module and Package.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // MethodHandle stores a one-byte kind followed by a two-byte reference index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // The rest of the class is copied as is; the pool keeps its slot count and order, so every
        // index into it still points at the same entry.
        in.transferTo(out);
        out.flush();
        return buf.toByteArray();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order deletes children before their folders; Files.walk does not follow
            // links, so links in src-included are removed without touching their targets.
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(List<String> cmd, Path dir) throws Exception {
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).inheritIO().start();
        int rc = p.waitFor();
        // Only the first three words of the command go into the message, enough to tell which tool
        // failed.
        if (rc != 0) throw new IOException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 3))));
    }
}
