#!/usr/bin/env bash
# Unpacks every AAR (its classes into target/classes, test-only ones into target/test-classes), then
# links the app's resources with every AAR's into R classes and a resource apk (for Robolectric).
# aapt (v1) reads copies of the AAR resources with these fixes: <id name=".."/> written as an item,
# lines naming android:lStar (newer than the framework it links against) dropped, @macro/ references
# replaced by the macro's value, no format given to an android: attribute, no -v30 and later,
# and ids in layouts declared where they are first named.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/aar" "$target/aar-test" "$target/aar-res" "$target/generated-sources/r"
unpack() {  # unpack <aar dir> <classes dir>: each AAR, and its classes into the classes dir
  for file in "$target/$1-files"/*.aar; do
    [ -f "$file" ] || continue
    name=$(basename "$file" .aar)
    mkdir -p "$target/$1/$name" "$2"
    unzip -q -o "$file" -d "$target/$1/$name"
    for jar in "$target/$1/$name"/classes.jar "$target/$1/$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$2" || [ $? = 11 ]; fi
    done
  done
}
unpack aar "$target/classes"
unpack aar-test "$target/test-classes"
mkdir -p "$target/aar-res" "$target/generated-sources/r"
packages=() dirs=()
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$target/aar-res/$name"
  rm -rf "$target/aar-res/$name"/*-v3[0-9]*  # newer than the framework aapt links against
  find "$target/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's|="@id/|="@+id/|g' {} +
  find "$target/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' \
    -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|' \
    -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|' {} +
  python3 - "$target/aar-res/$name" <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()))
for f in files:
    text = f.read_text()
    if '<macro' in text or '@macro/' in text:
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        f.write_text(re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text))
PY
  dirs+=(-S "$target/aar-res/$name")
done
# aapt (v1) aborts unless type 1 is attr or empty. src/main/res/values/public.xml pins attr at
# type 3 (the code's ids), so every type it leaves unpinned is pinned here to a free type id from 2.
python3 - "$base/src/main/res" "$target/aar-res" <<'PY'
import pathlib, re, sys
main, aar = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])
public = main / 'values' / 'public.xml'
pinned = {t: int(i[4:6], 16) for t, i in
          re.findall(r'<public type="(\w+)"[^>]*id="(0x\w+)"', public.read_text())} if public.exists() else {}
values_types = {'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'fraction', 'id', 'integer',
                'plurals', 'string', 'style'}
names = {}
for d in [main] + sorted(p for p in aar.iterdir() if p.name != 'pins'):
    for sub in sorted(p for p in d.iterdir() if p.is_dir()):
        kind = sub.name.split('-')[0]
        for f in sorted(sub.iterdir()):
            if kind != 'values':
                names.setdefault(kind, f.name.split('.')[0])
                continue
            for tag, name, kind2 in re.findall(
                    r'<(\w+(?:-array)?)\s+name="([^":]+)"(?:\s+type="(\w+)")?', f.read_text()):
                kind2 = kind2 or {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                if kind2 in values_types:
                    names.setdefault(kind2, name)
free = (i for i in range(2, 256) if i not in pinned.values())
lines = [f'    <public type="{t}" name="{n}" id="0x7f{next(free):02x}0000"/>'
         for t, n in sorted(names.items()) if t not in pinned and pinned]
(aar / 'pins' / 'values').mkdir(parents=True, exist_ok=True)
(aar / 'pins' / 'values' / 'public.xml').write_text(
    '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(l + '\n' for l in lines) + '</resources>\n')
PY
dirs=(-S "$target/aar-res/pins" "${dirs[@]}")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${dirs[@]}" -I "$framework" -F "$target/resources.apk"
