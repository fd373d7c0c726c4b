#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Does what AGP would do:
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#  2. puts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or
#     target/test-classes (test-only AARs), so javac, kotlinc and surefire see them,
#  3. links app res + every AAR's res (+ assets) with aapt v1 into target/resources.ap_,
#     R.java for the app (aapt -J) and for every AAR package (from the AAR's R.txt),
#  4. writes com/android/tools/test_config.properties for Robolectric.
# aapt errors in app resources are reported against target/app-res/... (a sanitized copy of src/main/res).
# stubs/res (the ads stand-in's attrs) is linked after the app's res.
# Usage: android-res.sh <basedir> <build-dir>
set -euo pipefail
BASE=$1
T=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
APP_PKG=com.dalvanex.sadstatusandsadquotes
MIN_SDK=21
TARGET_SDK=34

command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

AARS=$T/aars
R_OUT=$T/generated-sources/r
TEST_RES_OUT=$T/generated-test-resources/com/android/tools
ASSETS=$T/merged-assets
rm -rf "$AARS" "$R_OUT" "$ASSETS"
mkdir -p "$AARS" "$R_OUT" "$T/classes" "$T/test-classes" "$TEST_RES_OUT" "$ASSETS"

# dependency:build-classpath writes ':'-separated absolute paths, in Maven's resolution order
# (direct deps first, in declaration order, then transitive ones) -> good overlay priority.
split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$T/aars-main.txt")
mapfile -t ALL < <(split "$T/aars-test.txt")

unpack() { # $1 = aar, $2 = where classes go
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar)
  d=$AARS/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module (kotlinc needs them), drop signatures/manifest
    # (unzip exits 11 when an -x pattern matches nothing: that is fine)
    unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
  echo "$d"
}

# aapt v1 compatibility fixes, applied to copies of the res dirs (these are aapt2-era files):
#  values: <id name="x"/>  -> <item type="id" name="x"/>   (aapt v1 has no <id> tag)
#          <attr format=".." name="android:x"/> -> no format (aapt v1: "already defined")
#  other xml: "@id/x" -> "@+id/x"  (aapt v1 rejects forward references to ids declared later)
sanitize() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

RES_ARGS=()
PKGS=()
RTXT=()
for aar in "${MAIN[@]}"; do
  d=$(unpack "$aar" "$T/classes")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sanitize "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
  # Every library package gets an R class (library code references e.g. androidx.appcompat.R)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); RTXT+=("$d/R.txt"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"
done
# test-only AARs (androidx.test:monitor, espresso-idling-resource from robolectric): classes only
for aar in "${ALL[@]}"; do
  printf '%s\n' "${MAIN[@]}" | grep -qxF "$aar" && continue
  unpack "$aar" "$T/test-classes" >/dev/null
done
APP_RES=$T/app-res
STUB_RES=$T/stub-res
rm -rf "$APP_RES" "$STUB_RES"; cp -r "$BASE/src/main/res" "$APP_RES"; sanitize "$APP_RES"
cp -r "$BASE/stubs/res" "$STUB_RES"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"

# App res first: with several -S, aapt v1 takes the first match (left to right).
"$AAPT" package -f --no-crunch --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$APP_RES" -S "$STUB_RES" "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -m -J "$R_OUT" \
  --output-text-symbols "$T" \
  --min-sdk-version $MIN_SDK --target-sdk-version $TARGET_SDK \
  -F "$T/resources.ap_"

# R classes for the libraries: like AGP, each library's R holds only the symbols listed in
# its AAR's R.txt, with the ids of this link (from $T/R.txt). ('aapt --extra-packages a:b:c'
# works too, but writes the whole app R into every package: 47 x 2 MB of source here.)
gen_r() { # $1 = package, $2 = library R.txt ("" -> all symbols)
  local pkg=$1 lib=$2 out
  out=$R_OUT/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -v haslib="$([ -n "$lib" ] && echo 1 || echo 0)" '
    FNR == NR { key = $2 " " $3; line[key] = $0; if (!(key in seen)) { seen[key] = 1; order[++n] = key }; next }
    { want[$2 " " $3] = 1 }
    END {
      print "/* generated by android-res.sh from R.txt */\npackage " pkg ";\n\npublic final class R {"
      ntypes = 0
      for (i = 1; i <= n; i++) {
        k = order[i]; if (haslib && !(k in want)) continue
        split(k, kt, " "); t = kt[1]
        if (!(t in body)) types[++ntypes] = t
        split(line[k], f, " ")
        v = line[k]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
        body[t] = body[t] "    public static final " f[1] " " f[3] " = " v ";\n"
      }
      for (j = 1; j <= ntypes; j++) print "  public static final class " types[j] " {\n" body[types[j]] "  }"
      print "}"
    }' "$T/R.txt" "${lib:-/dev/null}" > "$out"
}
rm -f "$T"/rtxt-* "$T"/rall-*
for i in "${!PKGS[@]}"; do
  # two AARs may share a package: merge their R.txt; an AAR without R.txt -> R gets every symbol
  if [ -f "${RTXT[$i]}" ]; then cat "${RTXT[$i]}" >> "$T/rtxt-${PKGS[$i]}"; else : > "$T/rall-${PKGS[$i]}"; fi
done
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  if [ -f "$T/rall-$pkg" ]; then gen_r "$pkg" ""; else gen_r "$pkg" "$T/rtxt-$pkg"; fi
done
rm -f "$T"/rtxt-* "$T"/rall-*

cat > "$TEST_RES_OUT/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: ${#MAIN[@]} main AARs, $(( ${#ALL[@]} - ${#MAIN[@]} )) test AARs, R for $APP_PKG + $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) library packages"
