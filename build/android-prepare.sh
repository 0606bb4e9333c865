#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the compile/test classpath (target/classes)
# and runs aapt over the app's and the libraries' resources.
#   usage: android-prepare.sh <basedir> <target> <R package>
set -euo pipefail
base=$1; target=$2; rpkg=$3
aars=$target/aars; classes=$target/classes
mkdir -p "$aars" "$classes"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar); dir=$aars/$name
  [ -f "$dir/.stamp" ] && [ "$dir/.stamp" -nt "$f" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && unzip -qo "$f")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || true)
  done
  touch "$dir/.stamp"
done
bash "$base/build/aapt.sh" "$base" "$target" "$rpkg"
