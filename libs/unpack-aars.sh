#!/usr/bin/env bash
# unpack-aars.sh AAR_FILES AARS CLASSES: unpacks each AAR into AARS/NAME and the classes of its classes.jar
# and libs/*.jar into CLASSES. Each jar's Kotlin module file is kept under a name of its own, since
# several libraries name theirs alike (core_release.kotlin_module) and the compiler needs each of them.
set -euo pipefail
files=$1; aars=$2; classes=$3
mkdir -p "$aars" "$classes/META-INF"
for aar in "$files"/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$aars/$name" ] && continue
  unzip -qo "$aar" -d "$aars/$name"
  for jar in "$aars/$name"/classes.jar "$aars/$name"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$classes" -x 'META-INF/*.kotlin_module' 'META-INF/*.SF' 'META-INF/*.RSA' \
      'META-INF/*.DSA' module-info.class 'META-INF/versions/*/module-info.class' || [ $? -eq 11 ]
    for module in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      unzip -p "$jar" "$module" > "$classes/META-INF/${name}_$(basename "$jar" .jar)_$(basename "$module")"
    done
  done
done
