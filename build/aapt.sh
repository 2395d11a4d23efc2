#!/bin/bash
# Compiles the app's res/ plus the res/ of every AAR dependency with Debian's aapt (API 29)
# and puts the AARs' classes where Maven's compilers and Surefire see them.
# Called by exec-maven-plugin in generate-sources:  bash build/aapt.sh ${project.basedir} ${project.build.directory}
# Inputs : target/aars-main.txt and target/aars-test.txt, written just before by
#          maven-dependency-plugin:build-classpath (paths of the .aar files, in Maven's resolution order).
# Outputs: target/aars/<name>/       the unpacked AARs (res/, AndroidManifest.xml, classes.jar)
#          target/classes/           classes of the main AARs (so compile and test class paths have them)
#          target/test-classes/      classes of test-only AARs (androidx.test:monitor ...)
#          target/generated-sources/aapt/**/R.java   R for the app package and each library package
#          target/resources.ap_      compiled resources (resources.arsc, binary XML, manifest, assets)
set -euo pipefail
BASEDIR=$1; TARGET=$2
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$TARGET/generated-sources/aapt
# packages whose R class is written by hand in src/main/java (must not be generated twice)
EXCLUDE_R_PACKAGES="${EXCLUDE_R_PACKAGES:-androidx.cardview}"
# packages whose R class the code reads although their library is not in the build (their names are the app's own
# resources, as in a merged build): aapt writes the app's R under these names too
APP_R_PACKAGES="com.module.premiumhelper com.facebook com.applovin.mediation com.applovin.sdk com.karumi.dexter com.airbnb.lottie"

command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

unpack() { # $1 = .aar path, $2 = where its classes go ; prints the unpack dir
  local aar=$1 classes=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$TARGET/aars/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*' 'R.txt' 'assets/*' 2>/dev/null || true
    touch "$dir/.done"
  fi
  mkdir -p "$classes"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' >/dev/null
  done
  echo "$dir"
}

# aapt 10 (aapt1) rejects a few things that AAPT2 accepts; fix them in the unpacked library res only
patch_res() { # $1 = res dir
  local d=$1 ids
  [ -f "$d/../.patched" ] && return 0
  find "$d" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # forward references @id/x to an id that a later file creates with @+id/x
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$d" --include='*.xml' | sed 's#@+id/##' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$d/values"
    { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
      for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done
      echo '</resources>'; } > "$d/values/aapt1_ids.xml"
  fi
  # folders for API 30+ use framework names that API 29's framework-res lacks
  find "$d" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
  touch "$d/../.patched"
}

S=(); P=()
IFS=: read -r -a MAIN_AARS < "$TARGET/aars-main.txt" || true
for aar in "${MAIN_AARS[@]}"; do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar" "$TARGET/classes")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    patch_res "$dir/res"
    S+=(-S "$dir/res")
  fi
  # an R class only for libraries that have resources (non-empty R.txt)
  if [ -s "$dir/R.txt" ] && [[ " $EXCLUDE_R_PACKAGES " != *" $pkg "* ]] && [[ " ${P[*]:-} " != *" $pkg "* ]]; then
    P+=("$pkg")
  fi
done
if [ -f "$TARGET/aars-test.txt" ]; then
  IFS=: read -r -a TEST_AARS < "$TARGET/aars-test.txt" || true
  for aar in "${TEST_AARS[@]}"; do
    [ -n "$aar" ] || continue
    [[ ":$(cat "$TARGET/aars-main.txt"):" == *":$aar:"* ]] && continue
    unpack "$aar" "$TARGET/test-classes" >/dev/null
  done
fi

# every @+id/NAME of the app's layouts, declared in a values file of a generated overlay, so that
# res/values/public.xml can pin such ids and forward @id/ references link
APP_IDS=$TARGET/aapt-app-ids/res
rm -rf "$APP_IDS"; mkdir -p "$APP_IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$RES" --include='*.xml' || true; } | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$APP_IDS/values/ids.xml"

rm -rf "$GEN"; mkdir -p "$GEN"
A=(); [ -d "$ASSETS" ] && A=(-A "$ASSETS")
P+=($APP_R_PACKAGES)
EXTRA=$(IFS=:; echo "${P[*]}")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$RES" -S "$APP_IDS" "${S[@]}" "${A[@]}" \
  -I "$FRAMEWORK" \
  --min-sdk-version 21 --target-sdk-version 29 \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$TARGET/resources.ap_"
