#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Turns the app's res/ and assets/ and the AARs of the resolved
# dependency tree into what kotlinc, javac and Robolectric need:
#   1. unzips each AAR listed by dependency:build-classpath (target/aars/main.txt, test.txt)
#      under target/aars/<group>_<artifact>-<version>/, and adapts its res/ to aapt (v1)
#   2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test-only AARs): both are on every class path Maven builds
#   3. runs Debian's aapt once: R.java for the app package and for every AAR package that has
#      resources (--extra-packages), compiled straight into target/classes, and the packaged
#      resources target/android/resources.ap_ that Robolectric loads (test_config.properties)
# Each step is skipped when its inputs are unchanged. After changing dependency versions run
# `mvn clean`: classes of a replaced AAR version would otherwise stay in target/classes.
# Usage: android-res.sh <basedir> <build-dir> <app-package> <framework res: apk or dir> <javac> [<own package>...]
# (own packages: more packages of the app whose code imports their own R)
set -euo pipefail
shopt -s inherit_errexit nullglob
BASEDIR=$1 BUILD=$2 APP_PACKAGE=$3 FRAMEWORK=$4 JAVAC=$5
shift 5
OWN_PACKAGES=("$@")
AARS=$BUILD/aars
GEN=$BUILD/generated-sources/aapt
OUT=$BUILD/android
mkdir -p "$AARS" "$OUT"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -e "$FRAMEWORK" ] || { echo "$FRAMEWORK not found (apt-get install android-framework-res?)" >&2; exit 1; }

# AAR res/ is compiled by aapt2 in Gradle builds; make it acceptable to aapt (v1):
#  - "@id/x" used before the "@+id/x" that defines it: "No resource found"  -> "@+id/x"
#  - <id name="x"/> (aapt2 shorthand)                                      -> <item type="id" .../>
#  - <attr format=".." name="android:x"/> in a declare-styleable: "already defined" -> no format
#  - <dimen>30%</dimen>: "Fraction types not allowed"                       -> <item format="fraction">
fixup_res() {
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
}

# <macro> (aapt2 of Android 12+, used by material >= 1.6): aapt knows no macros, so expand every
# @macro/name to its value (macros are compile-time text and get no R field) and drop them
expand_macros() {
  grep -rlq '<macro ' "$1" || return 0
  python3 - "$1" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macro_re = re.compile(r'[ \t]*<macro name="([^"]+)">(.*?)</macro>\n?', re.S)
ref_re = re.compile(r'@macro/([A-Za-z0-9_.]+)')
macros = {}
for f in files:
    if '/values' in f:
        macros.update((m.group(1), m.group(2).strip()) for m in macro_re.finditer(open(f).read()))
def expand(text, depth=0):
    return ref_re.sub(lambda m: expand(macros[m.group(1)], depth + 1), text) if depth < 20 else text
for f in files:
    s = open(f).read()
    t = expand(macro_re.sub('', s) if '/values' in f else s)
    if t != s:
        open(f, 'w').write(t)
PY
}

# $1 = file with ':'-separated .aar paths, $2 = such a file whose AARs to leave out.
# Prints the unpacked directory of each AAR, in class path order.
unpack() {
  local list=$1 skip=$2 aar name dir
  [ -s "$list" ] || return 0
  { tr ':' '\n' < "$list"; echo; } | { grep -v -x -F -f <({ tr ':' '\n' < "$skip"; echo; } | grep .) || true; } |
  while read -r aar; do
    [ -n "$aar" ] || continue
    # <last group segment>_<artifactId>-<version>: androidx.core:core and androidx.test:core differ
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")_$(basename "$aar" .aar)
    dir=$AARS/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then fixup_res "$dir/res"; expand_macros "$dir/res"; fi
      touch "$dir/.unpacked"
    fi
    echo "$dir"
  done
}

# $1 = file listing AAR dirs, $2 = class dir: extract their classes when the list or an AAR changed
extract() {
  local dirs=$1 classes=$2 dir j
  mkdir -p "$classes"
  if [ -f "$dirs.ok" ] && [ -z "$(find "$dirs" "$AARS"/*/.unpacked -newer "$dirs.ok" -print -quit)" ]; then
    return 0
  fi
  while read -r dir; do
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit 1 is a warning: an empty classes.jar (Agora keeps its classes in libs/)
      unzip -q -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 1 ]
    done
  done < "$dirs"
  touch "$dirs.ok"
  echo "android-res: classes of $(wc -l < "$dirs") AARs -> $classes"
}

# $1 = file to write only when its content changes (its date drives the up-to-date checks)
update() { if cmp -s "$1.new" "$1"; then rm -f "$1.new"; else mv -f "$1.new" "$1"; fi; }
unpack "$AARS/main.txt" /dev/null > "$OUT/main-aars.txt.new"; update "$OUT/main-aars.txt"
unpack "$AARS/test.txt" "$AARS/main.txt" > "$OUT/test-aars.txt.new"; update "$OUT/test-aars.txt"  # test-only
extract "$OUT/main-aars.txt" "$BUILD/classes"
extract "$OUT/test-aars.txt" "$BUILD/test-classes"

# aapt arguments: one -S per AAR that has resources; an R class for each AAR package whose
# code uses resources (non-empty R.txt, or no R.txt at all)
RES_ARGS=() PACKAGES=("${OWN_PACKAGES[@]}")
while read -r dir; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ] || [ ! -e "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PACKAGES+=("$pkg"); fi
  fi
done < "$OUT/main-aars.txt"
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)

STAMP=$OUT/.aapt-stamp
if [ -f "$STAMP" ] && [ -z "$(find "$0" "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/main-aars.txt" "$AARS"/*/.unpacked "$FRAMEWORK" -newer "$STAMP" -print -quit)" ]; then
  echo "android-res: resources up to date"
else
  rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/assets"
  # App res first: the -S dirs after it are overlays (--auto-add-overlay adds what only they
  # define), so the app's values win. --non-constant-id: R fields are not final (AGP 8's
  # default), so no id is inlined into app classes and the R classes can be rebuilt alone.
  aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$BASEDIR/src/main/AndroidManifest.xml" \
    -I "$FRAMEWORK" \
    -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" \
    -A "$BASEDIR/src/main/assets" \
    -J "$GEN" \
    --extra-packages "$EXTRA" \
    -F "$OUT/resources.ap_"
  find "$GEN" -name R.java > "$OUT/r-sources.txt"
  "$JAVAC" -nowarn -encoding UTF-8 --release 17 -d "$BUILD/classes" @"$OUT/r-sources.txt"
  cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
  touch "$STAMP"
  echo "android-res: R for $APP_PACKAGE + ${#PACKAGES[@]} AAR packages, $OUT/resources.ap_"
fi
