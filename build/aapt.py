#!/usr/bin/env python3
"""Unpacks the AAR dependencies and compiles the resources with Debian's aapt.

Maven copies the AARs to target/aar/{main,test}; their classes go to target/classes (test ones to
target/test-classes), their res/ folders are linked after the app's own res and stubs/res, and R is
generated for the app package and for every library package that has resources.
"""
import glob, os, re, subprocess, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar, classes_dir):
    out = os.path.join(TARGET, "aar-x", os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
    os.makedirs(classes_dir, exist_ok=True)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if n.endswith(".class")])
    return out


def main():
    libs = [unpack(a, os.path.join(TARGET, "classes")) for a in sorted(glob.glob(os.path.join(TARGET, "aar", "main", "*.aar")))]
    for a in sorted(glob.glob(os.path.join(TARGET, "aar", "test", "*.aar"))):
        unpack(a, os.path.join(TARGET, "test-classes"))
    res = [os.path.join(BASE, "src", "main", "res"), os.path.join(BASE, "stubs", "res")]
    packages = []
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            res.append(os.path.join(lib, "res"))
        rtxt = os.path.join(lib, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            if package not in packages:
                packages.append(package)
    gen = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", os.path.join(TARGET, "police.ap_")]
    for r in res:
        if os.path.isdir(r):
            cmd += ["-S", r]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    main()
