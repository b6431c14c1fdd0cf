/*
 * Prepares Android resources and classes for a build from key=value options kept in o. It unpacks
 * AARs into a classes directory, then copies their resource XML and the app's resources and
 * rewrites them through fixXml. It builds an extra framework package when referenced framework
 * names are missing, collects type and id pins from hand-written R.java files and public.xml, and
 * runs aapt. When attr must end up at a type other than 0x01, ArscTypeSwap rewrites the packaged
 * table and R.txt, which then feeds the generated R.java sources. Unshade optionally rewrites
 * listed jars first.
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource/AAR step of the Maven build (JDK 17 single-file program: java AarTool.java key=value ...).
 *  1. unpacks every AAR listed in aars=, extracts classes.jar + libs/*.jar into classes= (META-INF/services merged)
 *  2. copies AAR res/ and the app res/ with aapt-v1 fixes: <macro> inlined, <id> -> <item type="id">, no format= on
 *     android: attrs, fraction <dimen> -> <item format="fraction">, forward @id/ -> @+id/,
 *     res/navigation/X.xml -> res/xml/nav__X.xml + <item type="navigation" name="X">@xml/nav__X</item>
 *  3. framework resources newer than framework-res.apk (API 29) -> tiny "android" package android-extra.apk with the
 *     real ids taken from android.R in android-all, passed as a second -I
 *  4. ids of hand-written R.java files of other packages -> public.xml pins (attr pinned as type 0x01, see ArscTypeSwap)
 *  5. aapt package (app res first, then every AAR res as overlay) -> R.txt + resources.ap_; type ids permuted if needed
 *  0. (unshade=) un-relocates the IntelliJ packages in Kotlin compiler-plugin jars built for the embeddable compiler
 *  6. R.java for the app package and every AAR package (its R.txt symbols, values from the app R.txt), except packages
 *     whose R.java is hand-written
 */
public class AarTool {
  static Map<String, String> o = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Each argument is split at its first '=' only, so a value may itself contain '='; a later
    // duplicate key replaces an earlier one.
    for (String a : args) { int i = a.indexOf('='); o.put(a.substring(0, i), a.substring(i + 1)); }
    Path out = Path.of(o.get("out")), gen = Path.of(o.get("gen")), classes = Path.of(o.get("classes"));
    String appPkg = o.get("package");
    // The unshade list is comma-separated and blank items are ignored; this step edits the jars in
    // place and does not depend on the later output directories.
    for (String j : o.getOrDefault("unshade", "").split(",")) if (!j.isBlank()) Unshade.jar(Path.of(j));
    // out and gen are rebuilt from scratch on every run, while classes is kept and only its
    // services directory is cleared.
    deleteTree(out); deleteTree(gen);
    Files.createDirectories(out); Files.createDirectories(gen); Files.createDirectories(classes);
    // unzip appends to service files that already exist, so without this delete each rerun would
    // add every provider line again.
    deleteTree(classes.resolve("META-INF/services")); // merged again below

    // ---- 1. unpack AARs
    List<Path> aars = new ArrayList<>();
    // The list file may separate AAR paths with the platform path separator or with newlines;
    // entries not ending in .aar, such as plain jars, are dropped.
    for (String s : Files.readString(Path.of(o.get("aars"))).trim().split("[" + File.pathSeparator + "\\n]"))
      if (s.trim().endsWith(".aar")) aars.add(Path.of(s.trim()));
    List<Path> libDirs = new ArrayList<>();
    for (Path aar : aars) {
      Path d = out.resolve("aars").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      unzip(aar, d, null);
      // classes.jar comes first and libs jars follow in sorted order, so on a clash a later jar
      // replaces the earlier class file; manifests and module-info classes are never copied.
      for (Path jar : listJars(d)) unzip(jar, classes, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
      libDirs.add(d);
    }

    // ---- 2. copy + fix AAR resources
    Map<String, String> macros = new HashMap<>();
    // DOTALL lets a macro body span several lines; the trimmed body becomes the text that fixXml
    // puts in place of each @macro/name.
    Pattern macroP = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    // Macros are gathered from every AAR before any file is rewritten, so a library may use a
    // macro defined in another library; with duplicate names the last one read wins.
    for (Path d : libDirs) for (Path f : xmlFiles(d.resolve("res"))) {
      Matcher m = macroP.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    List<Path> resDirs = new ArrayList<>();
    Path assets = out.resolve("assets");
    Files.createDirectories(assets);
    // App assets are copied first, so an AAR asset with the same relative path replaces the app's
    // copy.
    if (o.containsKey("assets") && Files.isDirectory(Path.of(o.get("assets")))) copyTree(Path.of(o.get("assets")), assets);
    for (Path d : libDirs) {
      if (Files.isDirectory(d.resolve("assets"))) copyTree(d.resolve("assets"), assets);
      Path res = d.resolve("res");
      // AARs without any resource file get no overlay directory and are not passed to aapt.
      if (!Files.isDirectory(res) || listFiles(res).isEmpty()) continue;
      Path dst = out.resolve("res").resolve(d.getFileName());
      copyTree(res, dst);
      for (Path f : xmlFiles(dst)) {
        // fixXml is applied to the copy only; the file is rewritten just when the text changed.
        String s = Files.readString(f), t = fixXml(f, s, macros, macroP);
        if (!t.equals(s)) Files.writeString(f, t);
      }
      resDirs.add(dst);
    }

    // ---- 3. framework resources missing from framework-res.apk -> "android" include package
    List<String> includes = new ArrayList<>(List.of(o.get("framework")));
    Set<String> fwPublic = new HashSet<>();
    // Each matching spec line of the framework dump yields a "type/name" key in fwPublic; those
    // keys are later removed from refs.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+)/([^:]+): flags=0x4[0-9a-f]{7}");
    for (String l : run(List.of(o.get("aapt"), "dump", "resources", o.get("framework")), null).split("\n")) {
      Matcher m = spec.matcher(l); if (m.find()) fwPublic.add(m.group(1) + "/" + m.group(2));
    }
    Set<String> refs = new TreeSet<>();
    // Groups 1 and 2 capture @android:type/name references; group 3 captures ?android:attr/name or
    // ?android:name; group 4 captures android:name= attribute usage; group 5 captures
    // name="android:name" as used in style items.
    Pattern refP = Pattern.compile("(?:@\\+?android:([a-z]+)/([A-Za-z0-9_.]+))|(?:\\?android:(?:attr/)?([A-Za-z0-9_]+))|(?:\\bandroid:([A-Za-z0-9_]+)\\s*=)|(?:name=\"android:([A-Za-z0-9_]+)\")");
    // app res: copy, same fixes, and res/navigation*/X.xml (unknown to aapt v1) -> res/xml*/nav__X.xml
    // plus a values alias <item type="navigation" name="X">@xml/nav__X</item> so R.navigation.X / @navigation/X keep working
    Path appRes = out.resolve("appres");
    Files.createDirectories(appRes);
    if (Files.isDirectory(Path.of(o.get("res")))) copyTree(Path.of(o.get("res")), appRes);
    try (Stream<Path> s = Files.list(appRes)) {
      // Matches navigation and any qualified variant such as navigation-w600dp; the list is
      // collected first because files are moved while the directory is being walked.
      for (Path nd : s.filter(p -> p.getFileName().toString().matches("navigation(-.*)?")).collect(Collectors.toList())) {
        // For navigation-w600dp, q is "-w600dp", so main.xml moves to xml-w600dp/nav__main.xml and
        // its alias goes to values-w600dp/navigation_aliases.xml.
        String q = nd.getFileName().toString().substring("navigation".length());
        StringBuilder alias = new StringBuilder("<resources>\n");
        for (Path f : listFiles(nd)) {
          String n = f.getFileName().toString().replaceAll("\\.xml$", "");
          Path t = appRes.resolve("xml" + q).resolve("nav__" + n + ".xml");
          Files.createDirectories(t.getParent());
          Files.move(f, t);
          alias.append("  <item type=\"navigation\" name=\"").append(n).append("\">@xml/nav__").append(n).append("</item>\n");
        }
        Files.createDirectories(appRes.resolve("values" + q));
        Files.writeString(appRes.resolve("values" + q).resolve("navigation_aliases.xml"), alias + "</resources>\n");
        // The emptied navigation directory is removed so aapt never sees a resource type it
        // rejects.
        deleteTree(nd);
      }
    }
    // Runs after the navigation move, so the moved files, now in non-values directories, also get
    // the @id/ to @+id/ rewrite.
    for (Path f : xmlFiles(appRes)) {
      String s = Files.readString(f), t = fixXml(f, s, macros, macroP);
      if (!t.equals(s)) Files.writeString(f, t);
    }
    List<Path> allRes = new ArrayList<>(resDirs); allRes.add(appRes);
    for (Path r : allRes) for (Path f : xmlFiles(r)) {
      Matcher m = refP.matcher(Files.readString(f));
      while (m.find()) {
        // An @+android:id/name declares an id rather than referring to one, so only that form is
        // skipped; @android:id/name and every other type is recorded as type/name.
        if (m.group(1) != null) { if (!m.group(1).equals("id") || !m.group(0).startsWith("@+")) refs.add(m.group(1) + "/" + m.group(2)); }
        else refs.add("attr/" + (m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5)));
      }
    }
    // What remains after this removal is the set of framework names this framework APK does not
    // provide.
    refs.removeAll(fwPublic);
    if (!refs.isEmpty()) {
      // The null parent means android.R is looked up only in the android-all jar, and forName with
      // false loads the class without initializing it.
      URLClassLoader cl = new URLClassLoader(new URL[]{Path.of(o.get("androidAll")).toUri().toURL()}, null);
      StringBuilder defs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
      for (String r : refs) {
        String type = r.substring(0, r.indexOf('/')), name = r.substring(r.indexOf('/') + 1);
        int id;
        // R field names use underscores where resource names use dots, so a style Theme.Material
        // is read from field Theme_Material; names with no field are reported and skipped.
        try { id = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_')).getInt(null); }
        catch (ReflectiveOperationException e) { System.err.println("[AarTool] WARNING unknown framework resource @android:" + r); continue; }
        // Each entry needs a definition of the right kind so aapt accepts the matching public pin;
        // types not listed fall back to a generic item.
        String def = switch (type) {
          case "attr" -> "<attr name=\"" + name + "\"" + (name.equals("lStar") ? " format=\"float\"" : "") + "/>";
          case "color" -> "<color name=\"" + name + "\">#00000000</color>";
          case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
          case "style" -> "<style name=\"" + name + "\" parent=\"\"/>";
          case "string" -> "<string name=\"" + name + "\">x</string>";
          case "integer" -> "<integer name=\"" + name + "\">0</integer>";
          case "bool" -> "<bool name=\"" + name + "\">false</bool>";
          case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
          default -> "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>";
        };
        defs.append("  ").append(def).append('\n');
        // The id read from android.R is written as eight hex digits, so the extra package
        // reproduces the framework's own numbering for each name.
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      }
      Path fx = out.resolve("android-extra");
      Files.createDirectories(fx.resolve("res/values"));
      Files.writeString(fx.resolve("res/values/values.xml"), defs + "</resources>\n");
      Files.writeString(fx.resolve("res/values/public.xml"), pub + "</resources>\n");
      Files.writeString(fx.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
      // The generated package is declared with package="android", so references written as
      // @android:... resolve against it as a second include.
      run(List.of(o.get("aapt"), "package", "-f", "-x", "-M", fx.resolve("AndroidManifest.xml").toString(),
          "-S", fx.resolve("res").toString(), "-F", out.resolve("android-extra.apk").toString()), null);
      includes.add(out.resolve("android-extra.apk").toString());
      System.out.println("[AarTool] " + refs.size() + " framework resources newer than " + o.get("framework") + " supplied by android-extra.apk (ids from android-all)");
    }

    // ---- 4. hand-written R.java (other packages) -> public.xml pins.
    // aapt v1 aborts ("First type is not attr!") unless attr is type 0x01, so attrs are pinned at 0x7f01EEEE and the
    // type ids are permuted afterwards in the binary table (transposition 1 <-> wanted attr type id).
    // names the resource table defines (a probe run of aapt without pins): a pin for an undefined name fails aapt
    Set<String> defined = new HashSet<>();
    Path probe = out.resolve("probe");
    Files.createDirectories(probe);
    // Same inputs as the real run but without pins, assets or package output; only the R.txt
    // symbol list is needed.
    List<String> pc = new ArrayList<>(List.of(o.get("aapt"), "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", o.get("manifest")));
    for (String i : includes) { pc.add("-I"); pc.add(i); }
    pc.add("-S"); pc.add(appRes.toString());
    for (Path r : resDirs) { pc.add("-S"); pc.add(r.toString()); }
    pc.addAll(List.of("-J", probe.toString(), "--output-text-symbols", probe.toString()));
    run(pc, null);
    // An R.txt line such as "int attr foo 0x7f010000" splits into four parts, giving the key "attr
    // foo"; shorter lines are ignored.
    for (String l : Files.readAllLines(probe.resolve("R.txt"))) { String[] p = l.split(" ", 4); if (p.length == 4) defined.add(p[1] + " " + p[2]); }
    Set<String> handWritten = new HashSet<>();
    Map<String, Integer> wantType = new TreeMap<>();
    List<String[]> pinList = new ArrayList<>();
    // srcDirs is comma-separated; blank entries and paths that are not directories are skipped.
    for (String src : o.getOrDefault("srcDirs", "").split(",")) {
      if (src.isBlank() || !Files.isDirectory(Path.of(src))) continue;
      try (Stream<Path> s = Files.walk(Path.of(src))) {
        for (Path f : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
          String txt = Files.readString(f);
          Matcher pm = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE).matcher(txt);
          // Files without a package line and the app's own R.java are skipped, so the app's R.java
          // is always generated in step 6.
          if (!pm.find() || pm.group(1).equals(appPkg)) continue;
          handWritten.add(pm.group(1));
          String cls = null;
          // cls tracks the most recent class declaration, so each int field is attributed to the
          // nested class it follows; fields of styleable and of R itself are not pinned.
          for (String line : txt.split("\n")) {
            Matcher cm = Pattern.compile("class\\s+(\\w+)").matcher(line);
            if (cm.find()) cls = cm.group(1);
            // ids are written in hex or in decimal (0x7f030002 = 2130903042)
            Matcher fm = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x7f[0-9a-fA-F]{6}|21[0-9]{8})\\s*;").matcher(line);
            if (fm.find() && cls != null && !cls.equals("styleable") && !cls.equals("R")) {
              // With the existing example, 2130903042 formats to "7f030002", giving type byte 03
              // and entry 0002.
              String hex = fm.group(2).startsWith("0x") ? fm.group(2).substring(2).toLowerCase() : String.format("%08x", Long.parseLong(fm.group(2)));
              if (!hex.startsWith("7f")) continue;
              // When the probe produced no symbols, every pin is kept.
              if (!defined.isEmpty() && !defined.contains(cls + " " + fm.group(1))) continue; // no pin for a name the table lacks
              int t = Integer.parseInt(hex.substring(2, 4), 16);
              // Each resource type may be pinned to only one type id; a second source with another
              // id for the same type aborts the run.
              Integer prev = wantType.put(cls, t);
              if (prev != null && prev != t) throw new RuntimeException("type " + cls + " pinned to both 0x" + Integer.toHexString(prev) + " and 0x" + Integer.toHexString(t) + " in " + f);
              // A pin keeps type name, field name and the four-digit entry part; the type byte is
              // filled in later through perm.
              pinList.add(new String[]{cls, fm.group(1), hex.substring(4)});
            }
          }
        }
      }
    }
    // <public> pins in the app's own res/values*/public.xml join the same list (and are removed from the copy)
    Pattern pubP = Pattern.compile("<public\\s+type=\"(\\w+)\"\\s+name=\"([\\w.]+)\"\\s+id=\"0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\"\\s*/>");
    for (Path f : xmlFiles(appRes)) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String txt = Files.readString(f);
      Matcher m = pubP.matcher(txt);
      boolean any = false;
      while (m.find()) {
        any = true;
        int t = Integer.parseInt(m.group(3), 16);
        Integer prev = wantType.put(m.group(1), t);
        if (prev != null && prev != t) throw new RuntimeException("type " + m.group(1) + " pinned to both 0x" + Integer.toHexString(prev) + " and 0x" + Integer.toHexString(t) + " in " + f);
        pinList.add(new String[]{m.group(1), m.group(2), m.group(4).toLowerCase()});
      }
      // The pins are removed from the copied file because they are written again, permuted, into
      // the separate out/public overlay.
      if (any) Files.writeString(f, pubP.matcher(txt).replaceAll(""));
    }
    // attrType is the type id attr should finally have; without an attr pin it stays 1 and perm is
    // the identity.
    int attrType = wantType.getOrDefault("attr", 1);
    // perm swaps 1 and attrType and leaves other ids alone: with attrType 3, attr pins are written
    // as 0x7f01.... and pins for type 3 as 0x7f03 becomes 0x7f01 swapped back, i.e. any type
    // wanted at 0x01 is written at 0x03.
    java.util.function.IntUnaryOperator perm = t -> t == 1 ? attrType : t == attrType ? 1 : t;
    StringBuilder pins = new StringBuilder();
    for (String[] p : pinList)
      pins.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x%s\"/>%n", p[0], p[1], perm.applyAsInt(wantType.get(p[0])), p[2]));
    if (pins.length() > 0) {
      Path pv = out.resolve("public/values");
      Files.createDirectories(pv);
      // Identical pin lines coming from both R.java and public.xml are written only once.
      String body = Arrays.stream(pins.toString().split("\n")).distinct().collect(Collectors.joining("\n"));
      Files.writeString(pv.resolve("public.xml"), "<resources>\n" + body + "\n</resources>\n");
    }

    // ---- 5. aapt
    List<String> cmd = new ArrayList<>(List.of(o.get("aapt"), "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "-M", o.get("manifest")));
    for (String i : includes) { cmd.add("-I"); cmd.add(i); }
    cmd.add("-S"); cmd.add(appRes.toString());
    // The pin overlay follows the app resources and precedes the AAR overlays; it exists only if
    // at least one pin was found.
    if (pins.length() > 0) { cmd.add("-S"); cmd.add(out.resolve("public").toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.addAll(List.of("-A", assets.toString(), "-J", out.resolve("aapt-r").toString(), "--output-text-symbols", out.toString(),
        "-F", out.resolve("resources.ap_").toString()));
    Files.createDirectories(out.resolve("aapt-r"));
    // The full command line is saved next to the outputs so the aapt call can be rerun by hand.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    run(cmd, null);
    // aapt has placed attr at 0x01; the same transposition is now applied to the binary table and
    // to R.txt so both show the wanted ids.
    if (attrType != 1) {
      Path ap = out.resolve("resources.ap_");
      ArscTypeSwap.apply(ap, 0x7f, perm);
      List<String> rt = new ArrayList<>();
      for (String l : Files.readAllLines(out.resolve("R.txt"))) {
        Matcher m = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})").matcher(l);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, String.format("0x7f%02x%s", perm.applyAsInt(Integer.parseInt(m.group(1), 16)), m.group(2)));
        m.appendTail(b); rt.add(b.toString());
      }
      Files.write(out.resolve("R.txt"), rt);
      System.out.println("[AarTool] moved attr to type 0x" + Integer.toHexString(attrType) + " (types 0x01 <-> 0x" + Integer.toHexString(attrType) + " swapped in resources.ap_ and R.txt)");
    }

    // ---- 6. R.java for each AAR package
    Map<String, String> sym = new LinkedHashMap<>();
    // sym maps "type name" to the whole R.txt line of the final table, keeping aapt's order.
    for (String l : Files.readAllLines(out.resolve("R.txt"))) {
      String[] p = l.split(" ", 4); if (p.length == 4) sym.put(p[1] + " " + p[2], l);
    }
    Map<String, Set<String>> pkgKeys = new TreeMap<>();
    for (Path d : libDirs) {
      Path rtxt = d.resolve("R.txt");
      // The library package is read from its manifest's package attribute; AARs without R.txt or
      // without that attribute get no R class.
      Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
      if (!Files.exists(rtxt) || !pm.find()) continue;
      String pkg = pm.group(1);
      // Packages with a hand-written R.java and the app package itself are handled elsewhere, so
      // they never get a library R here.
      if (handWritten.contains(pkg) || pkg.equals(appPkg)) continue;
      for (String l : Files.readAllLines(rtxt)) {
        String[] p = l.split(" ", 4); if (p.length == 4) pkgKeys.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).add(p[1] + " " + p[2]);
      }
    }
    // The app package gets every symbol of the final table, replacing any library entry with the
    // same package name.
    pkgKeys.put(appPkg, sym.keySet());
    int missing = 0;
    for (var e : pkgKeys.entrySet()) {
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String k : e.getValue()) {
        String l = sym.get(k);
        // Each library symbol takes its value from the app R.txt, so all packages share the ids
        // aapt assigned.
        if (l == null) { missing++; continue; } // stale entry of the library's own compile-time deps
        String[] p = l.split(" ", 4);
        // For int[] lines p[3] already holds the brace list from R.txt, which is a valid Java
        // array initializer.
        String decl = p[0].equals("int[]") ? "public static final int[] " + p[2] + " = " + p[3].replace('{', '{').replace('}', '}') + ";"
                                           : "public static final int " + p[2] + " = " + p[3] + ";";
        types.computeIfAbsent(p[1], t -> new StringBuilder()).append("    ").append(decl).append('\n');
      }
      StringBuilder j = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      // Nested classes come out in alphabetical order because types is a TreeMap.
      for (var t : types.entrySet()) j.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      j.append("}\n");
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, j.toString());
    }
    System.out.println("[AarTool] " + aars.size() + " AARs, " + resDirs.size() + " res overlays, R classes for "
        + pkgKeys.size() + " library packages (+" + appPkg + "), hand-written R kept for " + handWritten
        + "; " + missing + " stale R.txt symbols (no longer defined by the resolved libraries) skipped");
  }

  /**
   * Rewrites one resource file's text into a form aapt v1 accepts; main calls it on both AAR and
   * app copies, so macros must already hold every definition.
   */
  static String fixXml(Path f, String s, Map<String, String> macros, Pattern macroP) {
    // aapt v1 does not accept forward references to ids declared later in the same file
    if (!f.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/");
    // Macro definitions themselves are removed so aapt never sees the <macro> element.
    s = macroP.matcher(s).replaceAll("");
    // Up to eight passes expand macros whose bodies contain further @macro/ references; an unknown
    // name stays as written, so text with one stops after the eighth pass.
    for (int i = 0; i < 8 && s.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
      m.appendTail(b); s = b.toString();
    }
    // aapt2 accepts fractions in <dimen>; aapt v1 only as an explicitly formatted item
    s = s.replaceAll("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
    // Both the self-closing form and the empty open/close form of <id> become the same <item
    // type="id" .../>.
    s = s.replaceAll("<id(\\s[^>]*?)/>", "<item type=\"id\"$1/>").replaceAll("<id(\\s[^>]*?)>\\s*</id>", "<item type=\"id\"$1/>");
    // Only attr tags naming an android: attribute lose their format, so <attr
    // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/> while the
    // library's own attrs keep theirs.
    Matcher m = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>").matcher(s);
    StringBuilder b = new StringBuilder();
    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(m.group().replaceAll("\\sformat=\"[^\"]*\"", "")));
    m.appendTail(b);
    return b.toString();
  }

  /**
   * Runs a command with stderr merged into stdout and returns the combined text, which step 3
   * parses; the dir argument is not used.
   */
  static String run(List<String> cmd, Path dir) throws Exception {
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Process p = pb.start();
    // Output is read fully before waitFor, so a process writing more than the pipe buffer cannot
    // block waiting for a reader.
    String outp = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      // On failure, lines matching these two warning texts are dropped before printing, then the
      // run aborts with the exit code and command.
      System.err.println(outp.lines().filter(l -> !l.contains("ResourceType W") && !l.startsWith("warning: Package not found for resource #01")).collect(Collectors.joining("\n")));
      throw new RuntimeException("command failed (" + rc + "): " + String.join(" ", cmd));
    }
    return outp;
  }

  interface NameFilter { boolean ok(String n); }

  /**
   * Extracts zip entries under dst, optionally filtered by name; regular entries replace existing
   * files, but an existing META-INF/services file gets a newline plus the new content appended.
   */
  static void unzip(Path zip, Path dst, NameFilter f) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || (f != null && !f.ok(e.getName()))) continue;
        Path t = dst.resolve(e.getName()).normalize();
        // An entry whose normalized path falls outside dst is skipped.
        if (!t.startsWith(dst)) continue;
        Files.createDirectories(t.getParent());
        if (e.getName().startsWith("META-INF/services/") && Files.exists(t)) {
          Files.write(t, ("\n" + new String(z.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        } else Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * classes.jar comes first and libs jars follow in sorted order, which sets which copy of a
   * duplicated class remains in classes.
   */
  static List<Path> listJars(Path d) throws IOException {
    List<Path> r = new ArrayList<>();
    if (Files.exists(d.resolve("classes.jar"))) r.add(d.resolve("classes.jar"));
    if (Files.isDirectory(d.resolve("libs"))) try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(r::add); }
    return r;
  }

  static List<Path> listFiles(Path d) throws IOException {
    // Sorting makes the order of copying, macro collection and scanning the same on every run.
    try (Stream<Path> s = Files.walk(d)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }

  static List<Path> xmlFiles(Path d) throws IOException {
    if (!Files.isDirectory(d)) return List.of();
    return listFiles(d).stream().filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
  }

  static void copyTree(Path src, Path dst) throws IOException {
    for (Path f : listFiles(src)) {
      Path t = dst.resolve(src.relativize(f).toString());
      Files.createDirectories(t.getParent());
      Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order visits children before their parents, so directories are empty when deleted;
    // failed deletes are ignored.
    try (Stream<Path> s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
  }

  /** Applies a permutation of type ids of one package to resources.arsc and every compiled XML in an .ap_ file. */
  static class ArscTypeSwap {
    /**
     * bb, pkgId and perm are shared by every method of this class; apply sets them before arsc or
     * xml read them.
     */
    static java.nio.ByteBuffer bb;
    static int pkgId;
    static java.util.function.IntUnaryOperator perm;

    /**
     * Only references into pkgId change: with perm swapping 1 and 3, 0x7f010005 becomes
     * 0x7f030005, while 0x01010000 keeps its value.
     */
    static int fix(int ref) {
      if ((ref >>> 24) != pkgId) return ref;
      int t = (ref >>> 16) & 0xff;
      return (ref & 0xff00ffff) | (perm.applyAsInt(t) << 16);
    }
    static void fixAt(int pos) { bb.putInt(pos, fix(bb.getInt(pos))); }
    /**
     * Only values whose data type byte is one of the four listed carry a resource id in their data
     * word; other values are left as they are.
     */
    static void fixValue(int pos) { // Res_value: u16 size, u8 res0, u8 dataType, u32 data
      int type = bb.get(pos + 3) & 0xff;
      if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) fixAt(pos + 4);
    }

    /**
     * Reads the whole archive into memory, patches the resource table and compiled XML entries,
     * and writes the archive back in the same entry order.
     */
    static void apply(Path ap, int packageId, java.util.function.IntUnaryOperator p) throws IOException {
      pkgId = packageId; perm = p;
      Map<String, byte[]> entries = new LinkedHashMap<>();
      Map<String, Integer> methods = new HashMap<>();
      try (ZipInputStream z = new ZipInputStream(Files.newInputStream(ap))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) { entries.put(e.getName(), z.readAllBytes()); methods.put(e.getName(), e.getMethod()); }
      }
      for (var e : entries.entrySet()) {
        bb = java.nio.ByteBuffer.wrap(e.getValue()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        if (e.getKey().equals("resources.arsc")) arsc();
        else if (e.getKey().endsWith(".xml") && e.getValue().length > 8 && (bb.getShort(0) & 0xffff) == 0x0003) xml(0, e.getValue().length);
      }
      try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(ap))) {
        for (var e : entries.entrySet()) {
          ZipEntry ze = new ZipEntry(e.getKey());
          // ZipOutputStream needs size and CRC before writing a STORED entry; other entries are
          // written with its default compression.
          if (methods.get(e.getKey()) == ZipEntry.STORED) {
            ze.setMethod(ZipEntry.STORED); ze.setSize(e.getValue().length);
            CRC32 crc = new CRC32(); crc.update(e.getValue()); ze.setCrc(crc.getValue());
          }
          z.putNextEntry(ze); z.write(e.getValue()); z.closeEntry();
        }
      }
    }

    static void arsc() {
      int tableHeader = bb.getShort(2) & 0xffff, tableSize = bb.getInt(4);
      for (int c = tableHeader; c < tableSize; c += bb.getInt(c + 4)) {
        if ((bb.getShort(c) & 0xffff) != 0x0200 || bb.getInt(c + 8) != pkgId) continue; // RES_TABLE_PACKAGE_TYPE
        int pkgHeader = bb.getShort(c + 2) & 0xffff, pkgSize = bb.getInt(c + 4);
        // The type string pool offset sits after the package id and the 256-byte name field of the
        // package header, relative to the chunk start.
        int typeStrings = c + bb.getInt(c + 8 + 4 + 256);
        // swap type names in the type string pool (type id N is the name at index N-1)
        int count = bb.getInt(typeStrings + 8), offs = typeStrings + (bb.getShort(typeStrings + 2) & 0xffff);
        bb.putInt(typeStrings + 16, bb.getInt(typeStrings + 16) & ~1); // clear SORTED flag
        int[] o = new int[count];
        for (int i = 0; i < count; i++) o[i] = bb.getInt(offs + 4 * i);
        // Moves the name of type i+1 to slot perm(i+1)-1: with attrType 3, the name at index 0
        // goes to index 2 and the name at index 2 goes to index 0; targets beyond the pool are
        // skipped.
        for (int i = 0; i < count; i++) { int j = perm.applyAsInt(i + 1) - 1; if (j < count) bb.putInt(offs + 4 * j, o[i]); }
        for (int t = c + pkgHeader; t < c + pkgSize; t += bb.getInt(t + 4)) {
          int type = bb.getShort(t) & 0xffff;
          if (type == 0x0202) { // TYPE_SPEC
            // The type id byte at offset 8 of spec chunks and of type chunks is permuted in the
            // same way.
            bb.put(t + 8, (byte) perm.applyAsInt(bb.get(t + 8) & 0xff));
          } else if (type == 0x0201) { // TYPE
            bb.put(t + 8, (byte) perm.applyAsInt(bb.get(t + 8) & 0xff));
            int flags = bb.get(t + 9) & 0xff;
            if ((flags & 0x03) != 0) throw new IllegalStateException("sparse/offset16 type chunks not supported");
            // n is the entry count, start the offset of the entry data, and the per-entry offset
            // table begins right after the chunk header.
            int hdr = bb.getShort(t + 2) & 0xffff, n = bb.getInt(t + 12), start = t + bb.getInt(t + 16);
            for (int i = 0; i < n; i++) {
              int off = bb.getInt(t + hdr + 4 * i);
              // An offset of -1 means the entry has no value in this configuration.
              if (off == -1) continue;
              int e = start + off, esize = bb.getShort(e) & 0xffff, eflags = bb.getShort(e + 2) & 0xffff;
              // A complex entry holds a parent reference and a count, then maps of twelve bytes
              // each: a four-byte name reference followed by an eight-byte value.
              if ((eflags & 0x0001) != 0) { // complex: parent, count, maps
                fixAt(e + 8);
                int mcount = bb.getInt(e + 12);
                for (int m = 0, mp = e + esize; m < mcount; m++, mp += 12) { fixAt(mp); fixValue(mp + 4); }
              } else fixValue(e + esize);
            }
          }
        }
      }
    }

    /**
     * Walks the chunks of one compiled XML file after its outer header and remaps resource
     * references in the attribute map, attribute values and text values.
     */
    static void xml(int start, int end) {
      int hdr = bb.getShort(start + 2) & 0xffff;
      for (int c = start + hdr; c < end; c += bb.getInt(c + 4)) {
        int type = bb.getShort(c) & 0xffff, chdr = bb.getShort(c + 2) & 0xffff, size = bb.getInt(c + 4);
        if (type == 0x0180) { // resource map
          for (int p = c + chdr; p < c + size; p += 4) fixAt(p);
        } else if (type == 0x0102) { // start element
          int ext = c + chdr;
          int attrStart = bb.getShort(ext + 8) & 0xffff, attrSize = bb.getShort(ext + 10) & 0xffff, attrCount = bb.getShort(ext + 12) & 0xffff;
          // Each attribute holds three four-byte fields before its typed value, hence the +12.
          for (int a = 0; a < attrCount; a++) fixValue(ext + attrStart + a * attrSize + 12);
        } else if (type == 0x0104) { // CDATA
          fixValue(c + chdr + 4);
        }
      }
    }
  }

  /**
   * kotlin-parcelize-compiler on Maven Central is built for kotlin-compiler-embeddable (IntelliJ classes relocated to
   * org.jetbrains.kotlin.com.intellij); kotlin-maven-plugin runs the plain kotlin-compiler. Undo the relocation in the
   * constant pools (in place, idempotent), otherwise any parcelize diagnostic dies with NoClassDefFoundError.
   */
  static class Unshade {
    /**
     * Handles both the slash form used in internal names and descriptors and the dotted form used
     * in plain class names and strings.
     */
    static String fix(String u) {
      return u.replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/").replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.");
    }
    /**
     * Rewrites the jar only if at least one class changed, so calling it again on an already fixed
     * jar leaves the file as it is; directory entries are not written back.
     */
    static void jar(Path jar) throws IOException {
      Map<String, byte[]> entries = new LinkedHashMap<>();
      try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) if (!e.isDirectory()) entries.put(e.getName(), z.readAllBytes());
      }
      boolean changed = false;
      for (var e : entries.entrySet()) {
        if (!e.getKey().endsWith(".class")) continue;
        byte[] b = cls(e.getValue());
        if (b != null) { e.setValue(b); changed = true; }
      }
      if (!changed) return;
      try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(jar))) {
        for (var e : entries.entrySet()) { z.putNextEntry(new ZipEntry(e.getKey())); z.write(e.getValue()); z.closeEntry(); }
      }
      System.out.println("[AarTool] un-relocated org.jetbrains.kotlin.com.intellij -> com.intellij in " + jar.getFileName());
    }
    /**
     * Returns a copy of the class file with each UTF-8 constant passed through fix, or null when
     * nothing changed.
     */
    static byte[] cls(byte[] in) throws IOException {
      DataInputStream d = new DataInputStream(new ByteArrayInputStream(in));
      ByteArrayOutputStream bo = new ByteArrayOutputStream(in.length);
      DataOutputStream w = new DataOutputStream(bo);
      // Magic, minor and major version are copied as they are; the pool count is unchanged since
      // only string contents change.
      w.writeInt(d.readInt()); w.writeShort(d.readUnsignedShort()); w.writeShort(d.readUnsignedShort());
      int n = d.readUnsignedShort(); w.writeShort(n);
      boolean changed = false;
      // Pool indices start at 1, so n-1 entries are read.
      for (int i = 1; i < n; i++) {
        int tag = d.readUnsignedByte(); w.writeByte(tag);
        switch (tag) {
          case 1 -> { String u = d.readUTF(), f = fix(u); changed |= !f.equals(u); w.writeUTF(f); }
          case 3, 4, 9, 10, 11, 12, 17, 18 -> w.writeInt(d.readInt());
          // Long and double constants occupy two pool slots, so the index skips one.
          case 5, 6 -> { w.writeLong(d.readLong()); i++; }
          case 7, 8, 16, 19, 20 -> w.writeShort(d.readUnsignedShort());
          case 15 -> { w.writeByte(d.readUnsignedByte()); w.writeShort(d.readUnsignedShort()); }
          default -> throw new IOException("bad constant pool tag " + tag);
        }
      }
      if (!changed) return null;
      // Everything after the constant pool refers to entries by index, so it is copied byte for
      // byte even if string lengths changed.
      d.transferTo(w);
      w.flush();
      return bo.toByteArray();
    }
  }
}
