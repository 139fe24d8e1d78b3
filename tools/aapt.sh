#!/usr/bin/env bash
# Called by Maven (phase generate-sources) with: <basedir> <build dir>.
# 1) unzips each AAR to target/aar/main/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#    which kotlinc, javac and surefire put first on the class path; test AARs' classes.jar -> target/aar/test/
# 2) runs Debian's aapt over the app's res + every AAR's res: R.java for the app package, the project's
#    other R packages and every AAR package (one run, shared ids); target/resources.ap_ for Robolectric.
set -euo pipefail
base=$1; out=$2
files=$out/aar-files; aar=$out/aar; classes=$out/classes; gen=$out/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "missing: apt-get install -y aapt unzip android-framework-res" >&2; exit 1; }
mkdir -p "$classes" "$gen" "$aar/main" "$aar/test"
if [ ! -e "$aar/.done" ]; then
  for f in "$files"/main/*.aar; do
    d=$aar/main/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$classes" >/dev/null
    done
  done
  for f in "$files"/test/*.aar; do
    [ -f "$f" ] && unzip -p "$f" classes.jar > "$aar/test/$(basename "$f" .aar).jar"
  done
  python3 "$base/tools/fix_aar_res.py" "$aar/main"
  touch "$aar/.done"
fi
# packages (besides the manifest's) whose R class the project's sources use
pkgs="com.garrilix.common:com.garrilix.splash:com.garrilix.weather:com.weather.appwidget:com.example.library_mvvm"
resargs=(-S "$base/src/main/res")
for d in "$aar"/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resargs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then   # the AAR has resources: its classes use <its package>.R
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" -A "$base/src/main/assets" \
  -I "$FRAMEWORK" -J "$gen" -F "$out/resources.ap_" \
  --extra-packages "$pkgs"
echo "aapt: R.java for $(echo "$pkgs" | tr ':' '\n' | wc -l) extra packages, $out/resources.ap_"
