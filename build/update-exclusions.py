#!/usr/bin/env python3
"""Keeps build/excluded-sources.txt at the files of src/main/java that don't compile yet.

The build compiles src/main/java through a copy that leaves out the files listed in
build/excluded-sources.txt. This script compiles (mvn -o compile), adds every file of
src/main/java that has a compile error to the list, and repeats until the build passes.

  python3 build/update-exclusions.py            # try every file again (start from an empty list)
  python3 build/update-exclusions.py --keep     # start from the current list (after adding new code)
  python3 build/update-exclusions.py --keep a/B.kt c/D.java   # current list minus these files

Errors in files outside src/main/java (stubs/, generated sources, tests) stop it: they must be fixed by hand.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "excluded-sources.txt")
SRC = os.path.join(ROOT, "src", "main", "java")
STAGED = os.path.join(ROOT, "target", "staged-java") + os.sep
ERR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:kt|java))\b")
# kotlinc names a class, not a file, when a supertype is missing
SUPERTYPE_ERR = re.compile(r"^(?:\[ERROR\])?\s+class ([\w.$]+), unresolved supertypes")


def read_list():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")}


def write_list(paths):
    with open(LIST, "w") as f:
        for p in sorted(paths):
            f.write(p + "\n")


def class_file(name):
    """The staged file that declares top-level class `name` (or its outer class)."""
    parts = name.split(".")
    while parts:
        for ext in (".kt", ".java"):
            f = STAGED + "/".join(parts) + ext
            if os.path.exists(f):
                return f
        pkg_dir = STAGED + "/".join(parts[:-1])
        if os.path.isdir(pkg_dir):
            for f in sorted(os.listdir(pkg_dir)):
                path = os.path.join(pkg_dir, f)
                if f.endswith(".kt") and re.search(r"\b(class|object|interface) " + re.escape(parts[-1]) + r"\b", open(path).read()):
                    return path
        parts = parts[:-1]
    return name


def compile_errors():
    # classes of files that an earlier round compiled must not stand in for files now left out
    for d in ("classes", "kotlin-classes"):
        shutil.rmtree(os.path.join(ROOT, "target", d), ignore_errors=True)
    out = subprocess.run(["mvn", "-B", "-o", "-ntp", "-Dkapt.phase=none", "compile"], cwd=ROOT, capture_output=True, text=True).stdout
    if "BUILD SUCCESS" in out:
        return set(), set(), out
    files, foreign = set(), set()
    for line in out.splitlines():
        m = ERR.match(line)
        s = SUPERTYPE_ERR.match(line)
        if s:
            path = class_file(s.group(1))
        elif m:
            path = m.group(1)
        else:
            continue
        if path.startswith(STAGED):
            files.add(os.path.relpath(path, STAGED))
        else:
            foreign.add(path)
    return files, foreign, out


def main(argv):
    keep = "--keep" in argv
    retry = [a for a in argv if a != "--keep"]
    excluded = read_list() if keep else set()
    excluded -= set(retry)
    rounds = 0
    while True:
        rounds += 1
        write_list(excluded)
        files, foreign, out = compile_errors()
        if not files and not foreign:
            if "BUILD SUCCESS" in out:
                break
            print(out[-4000:])
            sys.exit("build failed without errors in sources (see above)")
        if foreign:
            print("\n".join(l for l in out.splitlines() if "[ERROR]" in l)[:8000])
            sys.exit("errors outside src/main/java: " + ", ".join(sorted(foreign)))
        new = files - excluded
        print(f"round {rounds}: {len(new)} more file(s) excluded", flush=True)
        if not new:
            print(out[-4000:])
            sys.exit("no progress")
        excluded |= new
    total = sum(len(fs) for _, _, fs in os.walk(SRC))
    print(f"done in {rounds} round(s): {total - len(excluded)} of {total} files compile, {len(excluded)} excluded")


if __name__ == "__main__":
    main(sys.argv[1:])
