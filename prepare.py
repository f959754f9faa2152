#!/usr/bin/env python3
"""Make Android AARs usable by a plain Maven build, then compile resources with aapt.

Run before mvn:   python3 prepare.py [extra mvn args, e.g. -Dmaven.repo.local=/x]

1. writes a tiny Maven build extension (local.build:aar-as-jar:1) into the local repo:
   it maps dependency type "aar" to file extension "jar" and puts it on the class path,
   so POMs that mix <type>aar</type> and plain deps mediate as one artifact;
2. collects the project's dependency graph (mvn dependency:tree, POMs only);
3. downloads the real .aar of every node whose POM says <packaging>aar</packaging>
   (one mvn call, helper pom without the extension);
4. copies each AAR's classes.jar into the local repo as <artifactId>-<version>.jar
   (the POM stays the real one, so transitive resolution keeps working);
5. unpacks res/ + AndroidManifest.xml of every AAR and runs aapt once over
   app res + all library res -> R.java for the app and every library package,
   resources.ap_, and com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(ROOT, "build", "android")
MVN_ARGS = [a for a in sys.argv[1:] if a != "--sources"]
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"
# aapt -I: Debian's framework-res.apk (package android-framework-res, API 29). Library res naming newer
# framework resources is filtered down to API 29 in fix_library_res.
FRAMEWORK_APK, FRAMEWORK_API = "/usr/share/android-framework-res/framework-res.apk", 29
APP_PACKAGE = "com.zenrotia"
# R classes the code imports besides com.zenrotia.R (one merged res tree: each gets the full table). The six
# packages with a hand-written R.java under src/main/java (core_analytics, b2c.core.design, b2c.core.logger,
# b2c.core_badge_counter, b2c.data.database, b2c.gallery) are left to those files; their ids are pinned in public.xml.
PROJECT_R_PACKAGES = """ua.midanor.b2c.ui ua.midanor.b2b.feature_orders_kmm ua.midanor.b2b.feature_tariffs_kmm
ua.midanor.b2c.feature.chat ua.midanor.b2b.feature_clients_kmm ua.midanor.b2b.feature_grades_kmm ua.midanor.b2c.component.chat
ua.midanor.b2b.feature_settings_kmm ua.midanor.b2b.core_ui ua.midanor.b2b.feature_prime_package_kmm ua.midanor.b2b.kmm.feature.shop
ua.midanor.core_compose ua.midanor.b2b.notifications_center_kmm ua.midanor.b2b.feature_write_to_us_kmm
ua.midanor.b2b.feature_base_package_offer ua.midanor.b2c.ui.compose ua.midanor.b2b.feature_authorization_kmm
ua.midanor.b2b.feature_password_recovery ua.midanor.b2b.kmm.feature.sms ua.midanor.b2c.component.imagepicker
ua.midanor.b2c.core.utils.platform ua.midanor.core.compose""".split()
# Libraries whose POM Maven cannot read (Appyx core imports a compose-bom the registry lacks): the artifact file
# is fetched by path and installed under local.build with the real POM less that import.
POMLESS = [("com.bumble.appyx", "core", "1.4.0", "aar")]
# AARs published under a classifier beside a POM of packaging pom (SQLDelight's android-driver): the classifier's
# AAR is fetched and its classes.jar installed as <a>-<v>-<classifier>.jar, which the pom names with that classifier.
# Pre-AndroidX AARs (android.support.*): rewritten by Jetifier (tools/Jetify.java) and installed as
# local.build:<artifactId>-jetified with a POM naming the AndroidX libraries that replace their support deps.
JETIFY = [("com.rengwuxian.materialedittext", "library", "2.1.4", [("com.nineoldandroids", "library", "2.4.0")]),
          ("me.zhanghai.android.materialprogressbar", "library", "1.4.2", []),
          ("com.afollestad.material-dialogs", "core", "0.9.6.0", [("androidx.recyclerview", "recyclerview", "1.3.2"),
                                                                 ("local.build", "materialprogressbar-library-jetified", "1.4.2")])]
JETIFIER = "com.android.tools.build.jetifier:jetifier-processor:1.0.0-beta10"
CLASSIFIED = [("app.cash.sqldelight", "android-driver", "2.0.2", "release")]
FIX_VERSION = "+fix4"  # bump when fix_library_res changes


def local_repo():
    for a in MVN_ARGS:
        if a.startswith("-Dmaven.repo.local="):
            return os.path.abspath(a.split("=", 1)[1])
    return os.path.expanduser("~/.m2/repository")


REPO = local_repo()


def mvn(*args, pom=None):
    cmd = ["mvn", "-B", "-q"] + MVN_ARGS + (["-f", pom] if pom else []) + list(args)
    r = subprocess.run(cmd, cwd=ROOT, text=True, capture_output=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-6000:] + r.stderr[-3000:])
        sys.exit("FAILED: " + " ".join(cmd))


def art_dir(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v)


def write_if_changed(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if isinstance(data, str):
        data = data.encode()
    if os.path.exists(path) and open(path, "rb").read() == data:
        return
    with open(path, "wb") as f:
        f.write(data)


# 0. the sources Maven compiles: src/main/java as links in build/src-main, less what
#    build-exclude.txt lists (one path a line, relative to src/main/java or to the project root; a folder
#    keeps out all below it). The list only shrinks.
def source_farm():
    excl = []
    for line in open(os.path.join(ROOT, "build-exclude.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            excl.append(line.rstrip("/"))
    farm = os.path.join(ROOT, "build", "src-main")
    shutil.rmtree(farm, ignore_errors=True)
    n = 0
    for base in ("src/main/java",):
        top = os.path.join(ROOT, base)
        for d, _, fs in os.walk(top):
            for f in fs:
                if not f.endswith((".kt", ".java")):
                    continue
                rel = os.path.relpath(os.path.join(d, f), top)
                full = os.path.join(base, rel)
                if any(rel == e or rel.startswith(e + "/") or full == e or full.startswith(e + "/") for e in excl):
                    continue
                dest = os.path.join(farm, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(d, f), dest)
                n += 1
    print(f"sources: {n} files in the build")


def install_pomless():
    url = None
    for g, a, v, t in POMLESS:
        d = art_dir("local.build", f"{g.split('.')[-1]}-{a}", v)
        name = f"{g.split('.')[-1]}-{a}-{v}"
        if not os.path.exists(os.path.join(d, f"{name}.{t}")):
            if url is None:
                helper = os.path.join(OUT, "repo-url", "pom.xml")
                write_if_changed(helper, "<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId>"
                                         "<artifactId>repo-url</artifactId><version>1</version></project>")
                r = subprocess.run(["mvn", "-B", "-q"] + MVN_ARGS + ["-f", helper, "org.apache.maven.plugins:maven-help-plugin:3.5.1:evaluate",
                                    "-Dexpression=project.remoteArtifactRepositories[0].url", "-DforceStdout"],
                                   text=True, capture_output=True)
                url = re.sub(r"\x1b\[[0-9;]*m", "", r.stdout).strip()
            import urllib.request
            os.makedirs(d, exist_ok=True)
            src = f"{url}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}"
            urllib.request.urlretrieve(src + f".{t}", os.path.join(d, f"{name}.{t}"))
            pom = urllib.request.urlopen(src + ".pom").read().decode()
            pom = re.sub(r"<dependencyManagement>.*?</dependencyManagement>", "", pom, flags=re.S)
            # what that BOM gave: its Compose version (the project's dependencyManagement then sets its own)
            pom = re.sub(r"(<artifactId>[^<]+</artifactId>)(\s*<scope>)", r"\1<version>1.4.3</version>\2", pom)
            pom = pom.replace(f"<groupId>{g}</groupId>\n  <artifactId>{a}</artifactId>",
                              f"<groupId>local.build</groupId>\n  <artifactId>{g.split('.')[-1]}-{a}</artifactId>", 1)
            write_if_changed(os.path.join(d, f"{name}.pom"), pom)


def install_classified():
    for g, a, v, c in CLASSIFIED:
        d = art_dir(g, a, v)
        jar = os.path.join(d, f"{a}-{v}-{c}.jar")
        if os.path.exists(jar):
            continue
        out = os.path.join(OUT, "classified")
        write_if_changed(os.path.join(OUT, "repo-url", "pom.xml"), "<project><modelVersion>4.0.0</modelVersion>"
                         "<groupId>local.build</groupId><artifactId>repo-url</artifactId><version>1</version></project>")
        mvn(DEP_PLUGIN + ":copy", f"-Dartifact={g}:{a}:{v}:aar:{c}", "-DoutputDirectory=" + out,
            pom=os.path.join(OUT, "repo-url", "pom.xml"))
        with zipfile.ZipFile(os.path.join(out, f"{a}-{v}-{c}.aar")) as z:
            write_if_changed(jar, z.read("classes.jar"))


def install_jetified():
    helper = os.path.join(OUT, "jetifier", "pom.xml")
    g0, a0, v0 = JETIFIER.split(":")
    write_if_changed(helper, "<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId>"
                             "<artifactId>jetifier</artifactId><version>1</version><dependencies><dependency>"
                             f"<groupId>{g0}</groupId><artifactId>{a0}</artifactId><version>{v0}</version>"
                             "</dependency></dependencies></project>")
    cp_file = os.path.join(OUT, "jetifier", "cp.txt")
    for g, a, v, deps in JETIFY:
        name = f"{g.split('.')[-1]}-{a}-jetified"
        d = art_dir("local.build", name, v)
        aar = os.path.join(d, f"{name}-{v}.aar")
        if os.path.exists(aar):
            continue
        if not os.path.exists(cp_file):
            mvn(DEP_PLUGIN + ":build-classpath", "-Dmdep.outputFile=" + cp_file, pom=helper)
        src_dir = os.path.join(OUT, "jetifier", "in")
        mvn(DEP_PLUGIN + ":copy", f"-Dartifact={g}:{a}:{v}:aar", "-DoutputDirectory=" + src_dir, pom=helper)
        os.makedirs(d, exist_ok=True)
        subprocess.run(["java", "-cp", open(cp_file).read().strip(), os.path.join(ROOT, "tools", "Jetify.java"),
                        os.path.join(src_dir, f"{a}-{v}.aar"), aar], check=True)
        dep_xml = "".join(f"<dependency><groupId>{dg}</groupId><artifactId>{da}</artifactId><version>{dv}</version></dependency>"
                          for dg, da, dv in deps + [("androidx.appcompat", "appcompat", "1.7.0")])
        write_if_changed(os.path.join(d, f"{name}-{v}.pom"),
                         "<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId>"
                         f"<artifactId>{name}</artifactId><version>{v}</version><packaging>aar</packaging>"
                         f"<dependencies>{dep_xml}</dependencies></project>")


# 1. build extension: type "aar" -> extension "jar", added to class path
def install_extension():
    d = art_dir("local.build", "aar-as-jar", "1")
    jar = os.path.join(d, "aar-as-jar-1.jar")
    comp = open(os.path.join(ROOT, "tools", "aar-handler-components.xml")).read()
    if not os.path.exists(jar) or zipfile.ZipFile(jar).read("META-INF/plexus/components.xml").decode() != comp:
        os.makedirs(d, exist_ok=True)
        with zipfile.ZipFile(jar, "w") as z:
            z.writestr("META-INF/plexus/components.xml", comp)
    write_if_changed(os.path.join(d, "aar-as-jar-1.pom"),
                     '<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId>'
                     '<artifactId>aar-as-jar</artifactId><version>1</version></project>')


# 2a. Gradle resolves "highest version wins", Maven "nearest wins": emulate Gradle by writing the
#     highest version requested anywhere in the graph into a generated BOM (local.build:android-pins:1)
#     that the pom imports. Versions in the pom's own <dependencyManagement> still win over it.
def vkey(v):
    toks = re.findall(r"\d+|[A-Za-z]+", v)
    return [(2, int(t)) if t.isdigit() else (0, t.lower()) for t in toks] + [(1, "")]


DEP = re.compile(r"([\w.\-]+):([\w.\-]+):([\w\-]+)(?::[\w.\-]+)?:([\w.\-]+):(compile|runtime|test|provided|system)")


def write_pins(pins):
    d = art_dir("local.build", "android-pins", "1")
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>"
                   for (g, a), v in sorted(pins.items()))
    write_if_changed(os.path.join(d, "android-pins-1.pom"),
                     "<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId>"
                     "<artifactId>android-pins</artifactId><version>1</version><packaging>pom</packaging>"
                     f"<dependencyManagement><dependencies>{deps}</dependencies></dependencyManagement></project>")


def pin_highest():
    pins = {}
    pins_file = os.path.join(OUT, "pins.txt")
    if os.path.exists(pins_file):  # start from last run's pins: usually already the fixpoint
        for line in open(pins_file):
            g, a, v = line.split()
            pins[(g, a)] = v
    for _ in range(8):
        write_pins(pins)
        out = os.path.join(OUT, "tree-verbose.txt")
        mvn(DEP_PLUGIN + ":tree", "-Dverbose", "-DoutputFile=" + out)
        seen = {}
        for line in open(out):
            for m in DEP.finditer(line):
                seen.setdefault((m.group(1), m.group(2)), set()).add(m.group(4))
            for m in re.finditer(r"(?:conflict with|managed from) ([\w.\-]+)", line):
                k = DEP.search(line)
                seen[(k.group(1), k.group(2))].add(m.group(1))
        new = {ga: max(vs, key=vkey) for ga, vs in seen.items() if len(vs) > 1 and ga[0] != "local.build"}
        new = {ga: v for ga, v in new.items() if pins.get(ga) != v and (ga not in pins or vkey(v) > vkey(pins[ga]))}
        if not new:
            break
        pins.update(new)
    with open(pins_file, "w") as f:
        f.writelines(f"{g} {a} {v}\n" for (g, a), v in sorted(pins.items()))
    return pins


# 2b. dependency graph (collection only: downloads POMs, not artifacts)
def collect():
    tgf = os.path.join(OUT, "tree.tgf")
    mvn(DEP_PLUGIN + ":tree", "-DoutputType=tgf", "-DoutputFile=" + tgf)
    nodes = []
    for line in open(tgf):
        if line.strip() == "#":
            break
        parts = line.split()[1].split(":")
        g, a, t, v = parts[0], parts[1], parts[2], parts[-2] if len(parts) > 4 else parts[3]
        if len(parts) == 6:  # g:a:type:classifier:version:scope
            v = parts[4]
        nodes.append((g, a, v))
    return nodes[1:]  # first node is the project itself


def packaging(g, a, v):
    pom = os.path.join(art_dir(g, a, v), f"{a}-{v}.pom")
    if not os.path.exists(pom):
        return None
    m = re.search(r"<packaging>\s*([^<\s]+)\s*</packaging>", open(pom, encoding="utf-8", errors="replace").read())
    return m.group(1) if m else "jar"


# 3. download the real AARs in one go
def download(aars):
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in aars)
    pom = os.path.join(OUT, "fetch-aars", "pom.xml")
    write_if_changed(pom, "<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId>"
                          "<artifactId>fetch-aars</artifactId><version>1</version><packaging>pom</packaging>"
                          f"<dependencies>{deps}</dependencies></project>")
    mvn(DEP_PLUGIN + ":resolve", pom=pom)


# aapt (v1) cannot read a few things AGP/aapt2 put into AAR res: patch the unpacked copy
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_APK], text=True, capture_output=True, check=True).stdout
    return {m[1] for m in re.finditer(r"android:attr/(\w+): flags=0x(\w+)", dump) if int(m[2], 16) & 0x40000000}


def fix_library_res(res, attrs):
    # folders for newer platforms (-v30+) name framework resources API 29 lacks (material: color-v31, values-v31/v34)
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m[1]) > FRAMEWORK_API:
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    text = {f: open(f, encoding="utf-8").read() for f in files}
    macros = {}
    for f, t in text.items():
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(t))
    for f, t in text.items():
        u = MACRO.sub("", t)
        for _ in range(5):  # macros may point at macros
            u = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], u)
        # aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
        u = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', u)
        u = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', u)
        # aapt2 accepts forward references to ids declared later; aapt needs @+id
        u = u.replace('"@id/', '"@+id/')
        # aapt2 accepts percentages in <dimen>; aapt wants an explicit fraction format
        u = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', u)
        # a styleable may reuse framework attrs but not redeclare their format
        u = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', u)
        # android attrs API 29 lacks: drop XML attributes and style items; in a styleable use a local stand-in
        # attr android_X, so R.styleable.<S>_android_X (used by the library's classes) still exists
        new = lambda m: m[1] not in attrs
        u = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if new(m) else m[0], u)
        u = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: "" if new(m) else m[0], u)
        u = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: f'<attr name="android_{m[1]}" format="float"/>' if new(m) else m[0], u)
        if u != t:
            open(f, "w", encoding="utf-8").write(u)


# 4 + 5
def unpack(aars):
    libs, attrs = [], None  # (package, resdir, R.txt)
    for g, a, v in aars:
        d = art_dir(g, a, v)
        aar = os.path.join(d, f"{a}-{v}.aar")
        jar = os.path.join(d, f"{a}-{v}.jar")
        dest = os.path.join(OUT, "aar", f"{g}__{a}")
        stamp = os.path.join(dest, ".version")
        if not (os.path.exists(stamp) and open(stamp).read() == v + FIX_VERSION and os.path.exists(jar)):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                names = z.namelist()
                if "classes.jar" in names:
                    data = z.read("classes.jar")
                else:  # resource-only AAR: empty jar
                    data = None
                for n in names:
                    if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt"):
                        z.extract(n, dest)
            if os.path.isdir(os.path.join(dest, "res")):
                attrs = attrs or framework_attrs()
                fix_library_res(os.path.join(dest, "res"), attrs)
            tracked = os.path.join(d, "_remote.repositories")
            if os.path.exists(tracked) and f"{a}-{v}.jar>" in open(tracked).read():
                pass  # a real jar was published under the same coordinates: keep it
            elif data is None:
                with zipfile.ZipFile(jar, "w") as e:
                    e.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
            else:
                write_if_changed(jar, data)
            open(stamp, "w").write(v + FIX_VERSION)
        man = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', man).group(1)
        res = os.path.join(dest, "res")
        rtxt = os.path.join(dest, "R.txt")
        libs.append((pkg, res if os.path.isdir(res) and os.listdir(res) else None, rtxt if os.path.exists(rtxt) else None))
    return libs


def main():
    os.makedirs(OUT, exist_ok=True)
    source_farm()
    if "--sources" in sys.argv:
        return
    install_extension()
    install_pomless()
    install_classified()
    install_jetified()
    pins = pin_highest()
    nodes = collect()
    missing = [":".join(n) for n in nodes if packaging(*n) is None and n[1] != "android-all"]
    if missing:  # Maven only warns "The POM for ... is missing" and then fails much later
        sys.exit("not in the registry (pick another version): " + ", ".join(missing))
    aars = [n for n in nodes if packaging(*n) == "aar"]
    download(aars)
    libs = unpack(aars)
    print(f"{len(nodes)} dependencies, {len(aars)} AARs, {len(pins)} versions pinned to the highest requested")
    aapt(libs)


def shrink_library_r(java, rtxt):
    """aapt writes the app's full symbol table into every library R.java (92 x ~45k lines here).
    A library's classes only use what its own R had when it was built = its R.txt: keep just that."""
    keep = set()
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3:
            keep.add((parts[1], parts[2]))
    out, cls, skip_until_end, in_comment = [], None, False, False
    for line in open(java):
        s = line.strip()
        if in_comment:
            in_comment = "*/" not in s
            continue
        if s.startswith("/*"):
            in_comment = "*/" not in s
            continue
        if skip_until_end:
            skip_until_end = "};" not in s
            continue
        m = re.match(r"public static final class (\w+) \{", s)
        if m:
            cls = m.group(1)
        m = re.match(r"public static final int(\[\])? (\w+)\s*=", s)
        if m and (cls, m.group(2)) not in keep:
            skip_until_end = bool(m.group(1)) and "};" not in s
            continue
        out.append(line)
    open(java, "w").write("".join(out))


ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"


def merge_manifests(libs):
    """What the Android Gradle plugin's manifest merger does, in its plain form: the libraries' components,
    meta-data and permissions join the app's manifest (one ComponentDiscoveryService and one startup
    InitializationProvider holding every library's meta-data), ${applicationId} becomes the app's package."""
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    name = "{%s}name" % ANDROID_NS
    tree = ET.parse(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
    root = tree.getroot()
    app = root.find("application")
    have = {(e.tag, e.get(name)): e for e in app}
    perms = {e.get(name) for e in root.findall("uses-permission")}
    for d in sorted(os.listdir(os.path.join(OUT, "aar"))):
        path = os.path.join(OUT, "aar", d, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        text = open(path, encoding="utf-8").read().replace("${applicationId}", APP_PACKAGE)
        lib = ET.fromstring(text)
        for e in lib.findall("uses-permission"):
            if e.get(name) not in perms and e.get("{%s}node" % TOOLS_NS) != "remove":
                perms.add(e.get(name))
                root.insert(0, e)
        lapp = lib.find("application")
        for e in (lapp if lapp is not None else []):
            if e.tag not in ("activity", "service", "receiver", "provider", "meta-data", "activity-alias"):
                continue
            if e.get("{%s}node" % TOOLS_NS) == "remove":
                continue
            key = (e.tag, e.get(name))
            if key in have:
                mine = have[key]
                names = {c.get(name) for c in mine}
                for c in e:
                    if c.tag == "meta-data" and c.get(name) not in names and c.get("{%s}node" % TOOLS_NS) != "remove":
                        mine.append(c)
                continue
            have[key] = e
            app.append(e)
    for e in root.iter():
        for k in [k for k in e.attrib if k.startswith("{%s}" % TOOLS_NS)]:
            del e.attrib[k]
    out = os.path.join(OUT, "AndroidManifest.xml")
    write_if_changed(out, ET.tostring(root, encoding="unicode"))
    return out


def aapt(libs):
    gen = os.path.join(OUT, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_res = os.path.join(ROOT, "src", "main", "res")
    manifest = merge_manifests(libs)
    apk = os.path.join(OUT, "resources.ap_")
    pkgs = sorted(({p for p, _, _ in libs} | set(PROJECT_R_PACKAGES)) - {APP_PACKAGE})
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK_APK, "-S", app_res]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]  # Robolectric 4.18 reads assets from the resource apk
    cmd += ["--extra-packages", ":".join(pkgs), "-m", "-J", gen, "-F", apk]
    r = subprocess.run(cmd, text=True, capture_output=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-5000:] + r.stderr[-8000:])
        sys.exit("aapt failed")
    # Robolectric: binary resources from the aapt-built apk. The only keys Robolectric 4.18.1's
    # org.robolectric.internal.DefaultManifestFactory reads (javap): android_merged_manifest,
    # android_resource_apk, android_custom_package.
    write_if_changed(os.path.join(OUT, "test-config", "com", "android", "tools", "test_config.properties"),
                     f"android_merged_manifest={manifest}\n"
                     f"android_resource_apk={apk}\n"
                     f"android_custom_package={APP_PACKAGE}\n")
    for pkg, _, rtxt in libs:
        java = os.path.join(gen, *pkg.split("."), "R.java")
        if pkg != APP_PACKAGE and rtxt and os.path.exists(java):
            shrink_library_r(java, rtxt)
    print(f"aapt: {len(pkgs) + 1} R classes in {gen}")


if __name__ == "__main__":
    main()
