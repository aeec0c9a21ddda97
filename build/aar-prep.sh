#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes go into target/classes
# (first on every class path), their res/ into target/aar-res/<name> with the three fixes that
# Debian's aapt v1 needs, and each library's package and R.txt are noted for build/aapt.sh.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/aar" "$T/aar-res"
stamp="$T/aar/.done"
if [ -f "$stamp" ] && [ -z "$(find "$T/aar-files" -newer "$stamp" -name '*.aar')" ] && [ -d "$T/classes/androidx" ]; then
  exit 0
fi
: > "$T/aar/packages.txt"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="$T/aar/$n"
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r="$T/aar-res/$n"
    rm -rf "$r"; cp -r "$d/res" "$r"
    find "$r" -name '*.xml' -path '*values*' -exec perl -pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} +
    find "$r" -name '*.xml' -path '*layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -s "$d/R.txt" ]; then echo "$pkg $d/R.txt" >> "$T/aar/packages.txt"; fi
done
touch "$stamp"
