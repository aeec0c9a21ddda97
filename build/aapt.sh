#!/usr/bin/env bash
# Links the app's res/ with the AARs' res/ using Debian's aapt: writes R.java for the app
# (fr.torrolix.izneo, .data and .player share one R), an R for each library from its R.txt,
# and target/resources.ap_ with the manifest and assets for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
OUT="$T/generated-sources/r"
rm -rf "$OUT" "$T/aapt"; mkdir -p "$OUT" "$T/aapt"
args=()
for r in "$T"/aar-res/*; do [ -d "$r" ] && args+=(-S "$r"); done
aapt package -f -m -J "$OUT" -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${args[@]}" \
  -A src/main/assets -I "$FW" --auto-add-overlay --no-version-vectors \
  --extra-packages fr.torrolix.izneo.data:fr.torrolix.izneo.player \
  --output-text-symbols "$T/aapt" -F "$T/resources.ap_"
# Each library's R holds the symbols of its own R.txt, with the ids of this link.
# androidx.recyclerview and com.rockerhieu have R classes checked in under src/main/java.
while read -r pkg rtxt; do
  case "$pkg" in androidx.recyclerview|com.rockerhieu.*) continue;; esac
  dir="$OUT/${pkg//.//}"; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; main[key] = $0; next }
    { key = $2 " " $3; if (key in main && !(key in seen)) { seen[key] = 1; t = $2; if (!(t in types)) { types[t] = 1; order[++n] = t } lines[t] = lines[t] "\n" main[key] } }
    END {
      print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) {
        t = order[i]; print "  public static final class " t " {"
        m = split(lines[t], ls, "\n")
        for (j = 1; j <= m; j++) { if (ls[j] == "") continue; split(ls[j], p, " ")
          v = ls[j]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          print "    public static final " p[1] " " p[3] " = " v ";" }
        print "  }"
      }
      print "}"
    }' "$T/aapt/R.txt" "$rtxt" > "$dir/R.java"
done < "$T/aar/packages.txt"
