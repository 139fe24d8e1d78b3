#!/usr/bin/env bash
# Called by Maven (phase generate-sources) with: <basedir> <build dir>.
# Links every file of src/main/java into <build dir>/app-src, the source root that kotlinc and javac compile,
# less the files named in tools/excluded-sources.txt (one path under src/main/java a line; "#" starts the why).
set -euo pipefail
base=$1; out=$2/app-src
rm -rf "$out"; mkdir -p "$out"
cd "$base/src/main/java"
sed 's/#.*//; s/[[:space:]]*$//; /^$/d' "$base/tools/excluded-sources.txt" | sort -u > "$2/excluded.txt"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | comm -23 - "$2/excluded.txt" |
while IFS= read -r f; do
  mkdir -p "$out/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$out/$f"
done
echo "sources: $(find "$out" -type l | wc -l) files in the build, $(wc -l < "$2/excluded.txt") left out"
