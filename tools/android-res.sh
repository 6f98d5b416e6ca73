#!/usr/bin/env bash
# AAR + resource step of the Maven build (run by exec-maven-plugin).
#   main mode: unpack the AARs listed in $BUILD/aar-main.txt (Maven's resolution order), unzip their
#              classes.jar (+ libs/*.jar) into target/classes, then run Debian's aapt (v1) once over the app's
#              res + every AAR's res to get
#                R.java for the app package and every AAR package -> $BUILD/generated-sources/r
#                the binary resource package for Robolectric      -> $BUILD/resources.ap_
#                com/android/tools/test_config.properties         -> $BUILD/test-classes
#   test mode: unzip classes of the test-scope AARs in $BUILD/aar-test.txt (e.g. androidx.test:monitor)
#              into target/test-classes.
# Usage: android-res.sh main|test BASEDIR BUILDDIR APP_PACKAGE
set -euo pipefail
MODE=$1; BASE=$2; BUILD=$3; PKG=$4
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

unzip_to() {   # unzip_to ARCHIVE DIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qq -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi      # JDK fallback (slower: one JVM per archive)
}

read_list() { local l; l=$(cat "$1" 2>/dev/null || true); IFS=':' read -r -a AARS <<< "$l"; }

if [ "$MODE" = test ]; then
  read_list "$BUILD/aar-test.txt"
  for a in "${AARS[@]}"; do
    [ -n "$a" ] || continue
    d="$BUILD/aar-test/$(basename "$a" .aar)"
    unzip_to "$a" "$d"
    [ -f "$d/classes.jar" ] && unzip_to "$d/classes.jar" "$BUILD/test-classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$BUILD/test-classes"; done
  done
  rm -f "$BUILD/test-classes/META-INF/MANIFEST.MF"
  exit 0
fi

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

# Rewrite what aapt2 (which built these AARs) accepts and aapt v1 rejects, in place (on copies):
aapt1_compat() {
  local res=$1
  # 1. <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
  # 2. <attr format=".." name="android:x"/> inside a declare-styleable: aapt v1 takes it as redefining android:x
  grep -rlZ --include='*.xml' -e '<id ' -e 'name="android:' "$res"/values* 2>/dev/null \
    | xargs -0 -r sed -i -e 's/<id /<item type="id" /g' -e 's#</id>#</item>#g' \
        -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' \
        -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' || true
  # 3. attribute values "@id/x" naming an id declared later (or elsewhere): aapt v1 wants "@+id/x"
  find "$res" -mindepth 1 -maxdepth 1 -type d ! -name 'values*' -print0 \
    | xargs -0 -r grep -rlZ --include='*.xml' '"@id/' 2>/dev/null \
    | xargs -0 -r sed -i 's#"@id/#"@+id/#g' || true
}

read_list "$BUILD/aar-main.txt"
# the app's own res goes through the same rewrite, on a copy
rm -rf "$BUILD/res-app"; cp -r "$BASE/src/main/res" "$BUILD/res-app"; aapt1_compat "$BUILD/res-app"
res_args=(-S "$BUILD/res-app")              # app first: with aapt v1 the leftmost -S wins on duplicates
extra=(); lib_assets=()
i=0
for a in "${AARS[@]}"; do
  [ -n "$a" ] || continue
  i=$((i+1))
  d="$BUILD/aar/$(printf %03d $i)-$(basename "$a" .aar)"
  rm -rf "$d"; unzip_to "$a" "$d"
  [ -f "$d/classes.jar" ] && unzip_to "$d/classes.jar" "$BUILD/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$BUILD/classes"; done
  if [ -d "$d/res" ]; then
    aapt1_compat "$d/res"
    res_args+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && lib_assets+=("$d/assets")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  # a library needs its own R class when it has resources or refers to any (non-empty R.txt)
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then extra+=("$p"); fi
done

rm -f "$BUILD/classes/META-INF/MANIFEST.MF"   # the AARs' manifests, not ours
GEN="$BUILD/generated-sources/r"
rm -rf "$GEN" "$BUILD/merged-assets"; mkdir -p "$GEN" "$BUILD/test-classes/com/android/tools" "$BUILD/merged-assets"
# assets: the app's first, then the AARs' (cp -n: the first copy of a path wins)
for src in "$BASE/src/main/assets" "${lib_assets[@]}"; do
  [ -d "$src" ] && cp -rn "$src/." "$BUILD/merged-assets/"
done
asset_args=()
[ -n "$(ls -A "$BUILD/merged-assets")" ] && asset_args=(-A "$BUILD/merged-assets")
extra_arg=()
[ ${#extra[@]} -gt 0 ] && extra_arg=(--extra-packages "$(IFS=:; echo "${extra[*]}")")

# Debian's framework-res is API 29: it has no foregroundServiceType "specialUse" (API 34); aapt gets a copy without it
mkdir -p "$BUILD/aapt-manifest"; sed 's/ android:foregroundServiceType="specialUse"//' "$BASE/src/main/AndroidManifest.xml" > "$BUILD/aapt-manifest/AndroidManifest.xml"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BUILD/aapt-manifest/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" "${extra_arg[@]}" \
  -F "$BUILD/resources.ap_"

cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$BUILD/resources.ap_
android_merged_assets=$BUILD/merged-assets
android_custom_package=$PKG
PROPS
echo "android-res.sh: $i AARs, R for $PKG + ${#extra[@]} library packages, $(( ${#res_args[@]} / 2 )) res dirs"
