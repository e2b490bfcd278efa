#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources phase).
#  0. copy src/main/java and stubs/, less the files that left-out.txt names, to target/java-src (what is compiled)
#  1. put the classes of every unpacked AAR on the class path
#     (target/aar/*/classes.jar + libs/*.jar -> target/classes,
#      target/aar-test/*/...            -> target/test-classes)
#  2. aapt: R.java for the app package + every AAR package (+ EXTRA_R_PACKAGES)
#     and a binary resource apk for Robolectric.
set -euo pipefail
BASEDIR=${1:?basedir}
OUT=${2:?build dir}
EXTRA_R_PACKAGES=${3:-}
# optional: jar whose android.R$attr gives the IDs of framework attrs newer than API 29 (android-all);
# when set, a small stub package with those attrs is added as a second -I (lets core >= 1.7 link)
NEWER_ATTRS_FROM=${4:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# 0. the sources that are built: every file of src/main/java but those named in left-out.txt
SRC="$OUT/java-src"; rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASEDIR/src/main/java" && find . -type f | sed 's#^\./##' \
  | grep -vxFf <(sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' "$BASEDIR/left-out.txt"; echo '//none//') \
  | tar -cf - -T - ) | tar -xf - -C "$SRC"
# stubs/ (stand-ins for outside code) is built beside them; a stubs/ path in left-out.txt stays out too
(cd "$BASEDIR" && find stubs -type f | grep -vxFf <(sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' "$BASEDIR/left-out.txt"; echo '//none//') \
  | sed 's#^stubs/##' | (cd stubs && tar -cf - -T -)) | tar -xf - -C "$SRC"
echo "sources: $(find "$SRC" -type f | wc -l) files built, $(grep -cvE '^[[:space:]]*(#|$)' "$BASEDIR/left-out.txt" || true) left out"

explode() { # explode DEST AARDIR...
  local dest=$1; shift; mkdir -p "$dest"
  for d in "$@"; do
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$dest" 2>/dev/null
    done
  done
  return 0
}
shopt -s nullglob
# maven-dependency-plugin copy-dependencies put the AAR files (transitive ones included) in aar-files*/
unpack_aars() { # unpack_aars SRC DEST
  rm -rf "$OUT/$2"; mkdir -p "$OUT/$2"
  for f in "$OUT/$1"/*.aar; do unzip -qo "$f" -d "$OUT/$2/$(basename "$f" .aar)"; done
}
unpack_aars aar-files aar
# AAR res was compiled for aapt2; rewrite the few constructs that aapt (v1) rejects
find "$OUT/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
unpack_aars aar-files-test aar-test
AARS=("$OUT"/aar/*)
TEST_AARS=("$OUT"/aar-test/*)
explode "$OUT/classes" "${AARS[@]}"
explode "$OUT/test-classes" "${TEST_AARS[@]}"

# -S: app res first (wins), then each AAR's res
RES_DIRS=("$BASEDIR/src/main/res")
PKGS=()
for d in "${AARS[@]}"; do
  [ -d "$d/res" ] && RES_DIRS+=("$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
# aapt (v1) rejects @id/x used before the @+id/x that defines it (aapt2 accepts): pre-declare every @+id
mkdir -p "$OUT/aapt-ids/values"
{ echo '<resources>'
  find "${RES_DIRS[@]}" -name '*.xml' -exec grep -ohE '@\+id/[A-Za-z0-9_.]+' {} + | sort -u \
    | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#' || true
  echo '</resources>'; } > "$OUT/aapt-ids/values/ids.xml"
RES_DIRS+=("$OUT/aapt-ids")
RES_ARGS=(); for r in "${RES_DIRS[@]}"; do RES_ARGS+=(-S "$r"); done
[ -n "$EXTRA_R_PACKAGES" ] && PKGS+=(${EXTRA_R_PACKAGES//:/ })
# src/main/java holds these packages' R (with fixed ids, pinned in res/values/public.xml): aapt makes none
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vxE 'com\.torrelia\.carepro\.resourcesmodule|androidx\.lifecycle\.runtime' | paste -sd: -)

INCLUDES=(-I "$FRAMEWORK")
if [ -n "$NEWER_ATTRS_FROM" ]; then
  S="$OUT/framework-stub"; rm -rf "$S"; mkdir -p "$S/res/values"
  "$AAPT" dump resources "$FRAMEWORK" 2>/dev/null \
    | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$S/api29.txt"
  javap -constants -classpath "$NEWER_ATTRS_FROM" 'android.R$attr' \
    | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' \
    | awk 'NR==FNR{old[$1]=1; next} !($1 in old){printf "%s 0x%08x\n",$1,$2}' "$S/api29.txt" - > "$S/newer.txt"
  { echo '<resources>'
    while read -r n id; do
      echo "<attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
      echo "<public type=\"attr\" name=\"$n\" id=\"$id\"/>"
    done < "$S/newer.txt"
    echo '</resources>'; } > "$S/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$S/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -F "$S/stub.apk"
  INCLUDES+=(-I "$S/stub.apk")
  echo "aapt: framework stub with $(wc -l < "$S/newer.txt") attrs newer than API 29"
fi

ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${INCLUDES[@]}" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R packages: app + $EXTRA"
