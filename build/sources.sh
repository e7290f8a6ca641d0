#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Lays out <out>: one tree of symbolic links
# to every .kt and .java file of the source roots (src/main/java and stubs/lib) that the exclusion list
# doesn't name; kotlinc and javac compile <out>.
# The list: one path relative to <basedir> a line, "#" starts a comment; a path ending in "/" names a
# folder, and shell patterns (*, ?) may be used.
# Usage: sources.sh <basedir> <exclusion list> <out> <source root>...
set -euo pipefail
python3 - "$@" <<'PY'
import fnmatch, os, shutil, sys
base, lst, out, roots = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
rules = []
for line in open(lst, encoding='utf-8') if os.path.exists(lst) else []:
    line = line.split('#', 1)[0].strip()
    if line:
        rules.append(line)
def excluded(rel):
    for r in rules:
        if r.endswith('/'):
            if rel.startswith(r) or fnmatch.fnmatch(rel, r + '*'):
                return True
        elif rel == r or fnmatch.fnmatch(rel, r):
            return True
    return False
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for root in roots:
    for d, _, files in os.walk(os.path.join(base, root)):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            path = os.path.join(d, f)
            if excluded(os.path.relpath(path, base)):
                left += 1
                continue
            dest = os.path.join(out, os.path.relpath(path, os.path.join(base, root)))
            if os.path.lexists(dest):
                sys.exit(f'sources: {path} stands twice in the source roots')
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.abspath(path), dest)
            kept += 1
print(f'sources: {kept} files in the build, {left} left out by {lst}')
PY
