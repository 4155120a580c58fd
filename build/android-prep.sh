#!/bin/bash
# Android build prep, run by maven-antrun-plugin (<exec>) in generate-sources:
#  1. explode every AAR copied by maven-dependency-plugin (target/aars/*.aar) into target/aar/<name>/
#  2. put each AAR's classes.jar (+ libs/*.jar) into target/classes => on javac, kotlinc AND surefire class paths
#  3. aapt (Debian, v1): R.java for the app package + extra packages + every AAR package, and the
#     binary resource APK target/resources.ap_ that Robolectric loads (via test_config.properties).
# Usage: build/android-prep.sh <project.basedir> <project.build.directory> <project.build.outputDirectory> [framework]
# framework = the -I include for android: attrs. Default passed by the pom: android-all-14 jar (API 34 resources.arsc,
# which Debian's aapt 10 can parse). Debian's /usr/share/android-framework-res/framework-res.apk is API 29 and
# lacks android:lStar (API 31) that androidx.core >= 1.6 declares; android-all-15's arsc is unreadable by aapt 10.
set -euo pipefail
BASE=$1
OUT=$2
CLASSES=$3
FW=${FRAMEWORK_RES:-${4:-/usr/share/android-framework-res/framework-res.apk}}
EXTRA_PKGS="com.dormevio.zhiyue.android:com.wellatro.ads.merge:com.wellatro.yac.ftvideoclip"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "missing $FW: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip dest [entries...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then unzip -qo "$zip" "$@" -d "$dest" || [ $? -eq 11 ]  # 11 = no matching entries
  else (cd "$dest" && jar xf "$zip" "$@"); fi
}

# 1 + 2
rm -rf "$OUT/aar"
mkdir -p "$OUT/aar" "$CLASSES"
shopt -s nullglob
for aar in "$OUT"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$OUT/aar/$name"
  extract "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && extract "$j" "$CLASSES"
  done
done

# aapt2-only syntax in AAR res that Debian's aapt (v1) rejects -> rewrite to aapt1 form
for f in "$OUT"/aar/*/res/values*/*.xml; do
  sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
done

# 3
SARGS=(-S "$BASE/src/main/res")          # app res first = highest priority
LIBPKGS=()
for d in "$OUT"/aar/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then SARGS+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && LIBPKGS+=("$pkg")
  fi
done
[ ${#LIBPKGS[@]} -gt 0 ] && EXTRA_PKGS="$EXTRA_PKGS:$(printf '%s\n' "${LIBPKGS[@]}" | sort -u | paste -sd: -)"

rm -rf "$OUT/generated-sources/r"
mkdir -p "$OUT/generated-sources/r"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${SARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$EXTRA_PKGS" \
  -F "$OUT/resources.ap_"
