#!/usr/bin/env bash
# Compiles src/main/res with the libraries' res into target/resources.ap_ and writes R.java for the
# app, for its own libraries dk.brarono.configvars and dk.brarono.sliderview, and for every library package. Skipped when nothing changed.
set -euo pipefail
base=$1; target=$2; rpkg=$3
out=$target/resources.ap_; gen=$target/generated-sources/r
manifest=$base/src/main/AndroidManifest.xml
if [ -f "$out" ] && [ -d "$gen" ] && [ -z "$(find "$base/src/main/res" "$manifest" "$target/aars" -newer "$out" -print -quit)" ]; then
  exit 0
fi
resdirs=(-S "$base/src/main/res"); pkgs=(dk.brarono.configvars dk.brarono.sliderview)
for dir in "$target"/aars/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then resdirs+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --custom-package "$rpkg" --extra-packages "$extra" -F "$out"
