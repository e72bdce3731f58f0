// Build helper (JDK only, run by exec-maven-plugin in generate-sources): Maven puts no AAR on a class
// path, so this unpacks the AARs that dependency:copy-dependencies left in target/aars, turns the
// android.support names that SmartRefreshLayout still uses into their androidx places, and runs
// Debian's aapt to make R for the app and every library package, and the resource apk for Robolectric.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Entry point is main; fix, unjar, jetify and write are only called from its loop over the entries
 * of each AAR.
 */
public class AndroidResources {
    /**
     * Pairs of internal-form prefixes that jetify applies in order, so a specific entry must come
     * before a broader one it overlaps. For example, android/support/v4/view/ViewPager becomes
     * androidx/viewpager/widget/ViewPager first, and the later android/support/v4/view/ rule then
     * no longer matches it.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory and args[1] the target SDK version given to aapt.
        Path base = Paths.get(args[0]), target = base.resolve("target"), aars = target.resolve("aars");
        Path assets = target.resolve("aar-assets");
        // -m writes R.java under -J, -F writes the packaged resources apk and -I links against the
        // framework resources; -S, -A and --extra-packages are appended once the AARs are read.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "--no-version-vectors", "-M", base + "/src/main/AndroidManifest.xml",
            "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", target + "/generated-sources/r",
            "-F", target + "/resources.ap_", "--min-sdk-version", "21", "--target-sdk-version", args[1],
            "-S", base + "/src/main/res"));
        Set<String> packages = new TreeSet<>();
        List<Path> files;
        try (var walk = Files.walk(aars)) {
            // Sorted so the -S order, and which AAR last overwrites a shared file path, stay the
            // same from run to run.
            files = walk.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : files) {
            String rel = aars.relativize(aar).toString().replace('\\', '/');
            // Classes from AARs under androidx/test/ go to test-classes, so only the test compile
            // sees them.
            Path classes = target.resolve(rel.startsWith("androidx/test/") ? "test-classes" : "classes");
            // One folder per AAR, e.g. target/aar-res/foo-1.0 for foo-1.0.aar; entries keep their
            // res/ prefix, so aapt gets that folder's res subfolder.
            Path res = target.resolve("aar-res").resolve(aar.getFileName().toString().replace(".aar", ""));
            boolean jetify = rel.startsWith("io/github/scwang90/");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // && binds tighter than ||, so this matches classes.jar or any jar under
                    // libs/.
                    if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                        unjar(data, classes, jetify);
                    } else if (name.startsWith("res/")) {
                        // XML resources pass through fix as UTF-8 text; other resources such as
                        // images are copied byte for byte.
                        write(res.resolve(name), name.endsWith(".xml") ? fix(new String(data, "UTF-8"), name).getBytes("UTF-8") : data);
                    } else if (name.startsWith("assets/")) {
                        // Strips the 7-character assets/ prefix, so the assets of all AARs merge
                        // into one tree.
                        write(assets.resolve(name.substring(7)), data);
                    } else if (name.equals("AndroidManifest.xml")) {
                        // Only the first package attribute is taken; a manifest without one adds
                        // nothing.
                        var m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, "UTF-8"));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            // An AAR with no res entries adds no -S folder.
            if (Files.isDirectory(res.resolve("res"))) {
                cmd.add("-S");
                cmd.add(res.resolve("res").toString());
            }
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // The app's own package is left out of the set because its R comes from the main manifest.
        packages.remove("com.Tool.androidtools");
        cmd.add("--extra-packages");
        // Joined with colons, e.g. androidx.core:com.google.android.material; an empty set gives
        // an empty argument.
        cmd.add(String.join(":", packages));
        Files.createDirectories(target.resolve("generated-sources/r"));
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        // A non-zero exit code fails the build step through this exception.
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    // aapt 1 refuses a few forms that newer tools write.
    static String fix(String xml, String name) {
        // Turns <id name="x"/> into <item type="id" name="x"/>, and drops format from android:
        // attr declarations in either attribute order.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
            .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
            .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // In layouts every @id/ reference becomes @+id/, so an id that no values file declares is
        // created.
        return name.startsWith("res/layout") ? xml.replace("\"@id/", "\"@+id/") : xml;
    }

    static void unjar(byte[] jar, Path dir, boolean jetify) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // Directories, module-info.class and META-INF entries are skipped, but
                // .kotlin_module files under META-INF are kept.
                if (e.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/") && !name.endsWith(".kotlin_module")) continue;
                byte[] data = in.readAllBytes();
                write(dir.resolve(name), jetify && name.endsWith(".class") ? jetify(data) : data);
            }
        }
    }

    // Rewrites the class names in a class file's constant pool.
    static byte[] jetify(byte[] c) throws IOException {
        // Copies the constant pool entry by entry, rewriting only Utf8 entries; everything after
        // the pool is not parsed.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic number, then minor and major version, copied unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // readUTF and writeUTF use the two-byte length and modified UTF-8 of class
                    // files, so the rewritten name keeps that form.
                    String s = in.readUTF();
                    for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                }
                // Four-byte bodies: Integer, Float, field, method and interface method refs,
                // NameAndType, Dynamic and InvokeDynamic.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> {
                    out.writeLong(in.readLong());
                    // Long and Double fill two pool slots; e.g. a Long at index 5 puts the next
                    // entry at 7.
                    i++;
                }
                // Two-byte bodies: Class, String, MethodType, Module and Package, each a single
                // pool index.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> {
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                }
                default -> throw new IOException("unknown constant tag " + tag);
            }
        }
        // The rest of the class refers to the pool only by index, and no index moves, so it is
        // copied as is.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    static void write(Path p, byte[] data) throws IOException {
        // Missing parent folders are made first; Files.write then creates or truncates the file.
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }
}
