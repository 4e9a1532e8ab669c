#!/usr/bin/env python3
"""Makes the app's Android resources with Debian's aapt (v1), as the build's generate-sources step.

Arguments: SRC_MAIN (AndroidManifest.xml, res/, assets/), AARS (the unpacked libraries, from libs/),
BUILD (app/target), JAVA_SRC (src/main/java).
- Copies each library's res/ into BUILD/libres, dropping what aapt v1 can't link against the
  Android 10 framework (attributes that newer platforms added), as aapt reports them.
- Links the app's res/ over the libraries' into BUILD/resources.ap_ and writes the app's R.java; then, with
  the same ids, each library's R (the fields of its R.txt) and the R of each package of src/main/java that
  has one (the fields that its sources name).
- Writes com/android/tools/test_config.properties, which tells Robolectric where the resources are.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
NAVIGATION = set()
src_main, aars, build, java_src = sys.argv[1:5]
manifest = os.path.join(src_main, 'AndroidManifest.xml')
app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
r_dir = os.path.join(build, 'generated-sources', 'r')
libres = os.path.join(build, 'libres')
apk = os.path.join(build, 'resources.ap_')


def library_packages():
    libs = []
    for name in sorted(os.listdir(aars)):
        m = os.path.join(aars, name, 'AndroidManifest.xml')
        if os.path.exists(m):
            libs.append((name, re.search(r'package="([^"]+)"', open(m).read()).group(1)))
    return libs


def module_references():
    """The R fields that the sources name, by the package of the R that they import (or their own)."""
    refs, imported = {}, set()
    for top, _, files in os.walk(java_src):
        for f in files:
            if f.endswith(('.kt', '.java')):
                with open(os.path.join(top, f), encoding='utf-8', errors='replace') as fh:
                    text = fh.read()
                owner = re.search(r'^import ([a-z0-9_.]+)\.R;?$', text, re.M) or re.search(r'^package ([\w.]+)', text, re.M)
                if owner:
                    if owner.group(0).startswith('import'):
                        imported.add(owner.group(1))
                    refs.setdefault(owner.group(1), set()).update(re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)', text))
    return {package: fields for package, fields in refs.items() if package in imported}


def symbols(path):
    """The lines of an R.txt, by (type, name)."""
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def source_r():
    """The ids that the R.java files of the sources fix, and the packages that hold such a file."""
    ids, own = {}, set()
    for top, _, files in os.walk(java_src):
        if 'R.java' in files:
            text = open(os.path.join(top, 'R.java'), encoding='utf-8').read()
            own.add(re.search(r'^package ([\w.]+);', text, re.M).group(1))
            # a class's body ends at the brace under its first line (a constructor's may close on a line of its own);
            # its opening brace stands on that line or on the next
            for _, kind, body in re.findall(r'^( *)public static final class (\w+)\s*\{(.*?)\n\1\}', text, re.S | re.M):
                for name, value in re.findall(r'(\w+) = (0x[0-9a-fA-F]+|\d+);', body):
                    if kind not in ('styleable', 'attr', 'anim'):  # aapt v1 keeps type 1 for attr: these can't stay
                        ids[(kind, name)] = int(value, 0)
    return ids, own


def with_framework_attrs(lib, table):
    """The table, with each styleable of a library's R.txt holding again the platform attributes
    (such as android:lStar) that aapt v1 dropped for the Android 10 framework: the library's code
    reads them, and Robolectric's newer framework knows them. Indices follow the sorted ids."""
    table, arrays = dict(table), {}
    for (kind, name), (java_type, value) in lib.items():
        # R.txt lists each styleable's array, then the indices of its fields
        if kind == 'styleable' and java_type == 'int[]':
            current = arrays.setdefault(name, ([int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', value)], {}))
        elif kind == 'styleable' and arrays:
            current[1][name] = int(value)
    for name, (lib_ids, fields) in arrays.items():
        if ('styleable', name) not in table:
            continue
        app_ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', table[('styleable', name)][1])]
        attrs = {}
        for field, index in fields.items():
            ours = table.get(('styleable', field))
            attr = lib_ids[index] if index < len(lib_ids) else 0
            if not attr and ours and int(ours[1]) < len(app_ids):
                attr = app_ids[int(ours[1])]
            if attr:
                attrs[field] = attr
        dropped = [a for a in attrs.values() if a not in app_ids]
        if not dropped:
            continue
        ids = sorted(set(app_ids + dropped))
        table[('styleable', name)] = ('int[]', '{ %s }' % ', '.join('0x%08x' % a for a in ids))
        for field, attr in attrs.items():
            table[('styleable', field)] = ('int', str(ids.index(attr)))
    return table


def write_r(package, wanted, table):
    by_type = {}
    for key in sorted(wanted):
        if key in table:
            by_type.setdefault(key[0], []).append((key[1],) + table[key])
    folder = os.path.join(r_dir, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind, fields in sorted(by_type.items()):
            f.write('    public static final class %s {\n' % kind)
            for name, java_type, value in fields:
                f.write('        public static final %s %s = %s;\n' % (java_type, name, value))
            f.write('    }\n')
        f.write('}\n')


ERROR = re.compile(r"^(\S+?):(\d+): error: .*?(?:attribute '([\w.]+)' in package 'android'|attr 'android:([\w.]+)')")


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+):', dump))


def normalize(path, macros, known):
    """Rewrites what aapt2 writes in a library's resources and aapt v1 doesn't read, and drops the
    platform attributes that the Android 10 framework lacks."""
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)).strip(), text)
    new = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', new)
    new = re.sub(r'\s*<(item|attr) name="android:(\w+)"[^>]*?(/>|>[^<]*</\1>)',
                 lambda m: m.group(0) if m.group(2) in known else '', new)
    if not os.path.basename(os.path.dirname(path)).startswith('values'):
        new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
        return
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<(macro|overlayable)\b.*?</\1>\s*', '', new, flags=re.S)

    def dedupe(m):
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)\s*', once, m.group(0), flags=re.S)
    new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, new, flags=re.S)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)


def drop_line(path, line):
    """Drops the element that starts on a line of a library's values file, where aapt v1 refused it."""
    lines = open(path, encoding='utf-8').read().split('\n')
    i = line - 1
    tag = re.match(r'\s*<([\w-]+)', lines[i])
    if not tag:
        return False
    j = i
    while not re.search(r'/>\s*$|</%s>' % tag.group(1), lines[j]):
        j += 1
    del lines[i:j + 1]
    open(path, 'w', encoding='utf-8').write('\n'.join(lines))
    return True


def drop_item(path, line, name, value):
    """Drops one item of a style, from the line where aapt v1 refused it on."""
    text = open(path, encoding='utf-8').read()
    start = sum(len(l) + 1 for l in text.split('\n')[:line - 1])
    m = re.compile(r'\s*<item name="%s">\s*%s\s*</item>' % (re.escape(name), re.escape(value))).search(text, start)
    if not m:
        return drop_line(path, line)
    open(path, 'w', encoding='utf-8').write(text[:m.start()] + text[m.end():])
    return True


def strip(path, attr):
    text = open(path, encoding='utf-8').read()
    if attr:
        new = re.sub(r'<item name="android:%s"[^>]*?(/>|>.*?</item>)\s*' % re.escape(attr), '', text, flags=re.S)
        new = re.sub(r'<attr name="android:%s"\s*/>\s*' % re.escape(attr), '', new)
        new = re.sub(r'\s(android|app):%s="[^"]*"' % re.escape(attr), '', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
            return True
    os.remove(path)
    return True


def stage_app_res():
    """Copies src/main/res for aapt v1, which has no navigation type: the graphs become xml resources
    (what NavInflater reads), and R still names them R.navigation."""
    stage = os.path.join(build, 'app-res')
    shutil.rmtree(stage, ignore_errors=True)
    shutil.copytree(os.path.join(src_main, 'res'), stage)
    for folder in sorted(os.listdir(stage)):
        if folder.split('-')[0] == 'navigation':
            target = os.path.join(stage, folder.replace('navigation', 'xml', 1))
            os.makedirs(target, exist_ok=True)
            for f in os.listdir(os.path.join(stage, folder)):
                NAVIGATION.add(os.path.splitext(f)[0])
                shutil.move(os.path.join(stage, folder, f), os.path.join(target, f))
            os.rmdir(os.path.join(stage, folder))
    for top, _, files in os.walk(stage):
        for f in files:
            if f.endswith('.xml'):
                path = os.path.join(top, f)
                text = open(path, encoding='utf-8').read()
                if os.path.basename(top).split('-')[0] == 'xml' and re.search(r'^\s*<navigation\b', text, re.M):
                    NAVIGATION.add(os.path.splitext(f)[0])
                new = text.replace('@navigation/', '@xml/')
                if not os.path.basename(top).startswith('values'):
                    new = new.replace('"@id/', '"@+id/')  # aapt v1 wants ids declared before they are named
                if new != text:
                    open(path, 'w', encoding='utf-8').write(new)
    return stage


def with_navigation(table):
    table.update({('navigation', name): table[('xml', name)] for name in NAVIGATION if ('xml', name) in table})
    return table


def aapt(res_dirs):
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', r_dir, '-F', apk, '--output-text-symbols', build]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(src_main, 'assets')):
        cmd += ['-A', os.path.join(src_main, 'assets')]
    return subprocess.run(cmd, capture_output=True, text=True)


def main():
    libs = library_packages()
    marker = os.path.join(build, 'libres.list')
    listed = '\n'.join(name for name, _ in libs)
    if not os.path.isdir(libres) or not os.path.exists(marker) or open(marker).read() != listed:
        shutil.rmtree(libres, ignore_errors=True)
        tmp, known = libres + '.tmp', framework_attrs()
        shutil.rmtree(tmp, ignore_errors=True)
        for name, _ in libs:
            res = os.path.join(aars, name, 'res')
            if os.path.isdir(res) and os.listdir(res):
                shutil.copytree(res, os.path.join(tmp, name), ignore=lambda d, names: [
                    n for n in names if re.search(r'-v(\d+)$', n) and int(re.search(r'-v(\d+)$', n).group(1)) >= 30])
                macros = {}
                for top, _, files in os.walk(os.path.join(tmp, name)):
                    for f in files:
                        if os.path.basename(top).startswith('values'):
                            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                                     open(os.path.join(top, f), encoding='utf-8').read()))
                for top, _, files in os.walk(os.path.join(tmp, name)):
                    for f in files:
                        if f.endswith('.xml'):
                            normalize(os.path.join(top, f), macros, known)
        os.rename(tmp, libres)
        open(marker, 'w').write(listed)
    res_dirs = [stage_app_res()] + [os.path.join(libres, n) for n in sorted(os.listdir(libres))]
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    log = open(os.path.join(build, 'android-res.log'), 'w')
    for _ in range(60):
        result = aapt([d for d in res_dirs if os.path.isdir(d)])
        if result.returncode == 0:
            break
        fixed, seen = False, set()
        for line in result.stderr.splitlines():
            m = re.match(r'^(\S+?):(\d+): error: ', line)
            if not m or not m.group(1).startswith(libres) or m.group(1) in seen or not os.path.exists(m.group(1)):
                continue
            seen.add(m.group(1))
            print('dropped for aapt v1:', line, file=log)
            item = re.search(r"\(at '([^']+)' with value '([^']*)'\)", line)
            if os.path.basename(os.path.dirname(m.group(1))).startswith('values'):
                fixed = (drop_item(m.group(1), int(m.group(2)), item.group(1), item.group(2)) if item
                         else drop_line(m.group(1), int(m.group(2)))) or fixed
            else:
                attr = ERROR.match(line)
                fixed = strip(m.group(1), attr and (attr.group(3) or attr.group(4))) or fixed
        if not fixed:
            sys.exit('aapt failed:\n' + result.stderr)
    else:
        sys.exit('aapt failed:\n' + result.stderr)
    table = with_navigation(symbols(os.path.join(build, 'R.txt')))
    fixed_ids, own = source_r()
    dump = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    real = {(kind, re.sub(r'[.:-]', '_', name)): name
            for kind, name in re.findall(r'spec resource 0x\w+ [\w.]+:(\w+)/([^:\s]+):', dump)}
    pinned = {('xml' if kind == 'navigation' else kind, name): v for (kind, name), v in fixed_ids.items() if kind != 'xml'}
    wanted = {(kind, real[(kind, name)]): v for (kind, name), v in pinned.items() if (kind, name) in real}
    if wanted:
        # The R.java files that the sources hold name resources at fixed ids: link again, keeping those.
        public = os.path.join(build, 'public-res')
        os.makedirs(os.path.join(public, 'values'), exist_ok=True)
        with open(os.path.join(public, 'values', 'public.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for (kind, name), value in sorted(wanted.items()):
                f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
                if kind == 'id':
                    f.write('    <item type="id" name="%s" />\n' % name)
            f.write('</resources>\n')
        result = aapt([public] + [d for d in res_dirs if os.path.isdir(d)])
        if result.returncode != 0:
            sys.exit('aapt failed:\n' + result.stderr)
        table = with_navigation(symbols(os.path.join(build, 'R.txt')))
    write_r(app_package, table.keys(), table)
    written = set()
    for name, package in libs:
        txt = os.path.join(aars, name, 'R.txt')
        if package != app_package and package not in own and os.path.exists(txt):
            lib = symbols(txt)
            write_r(package, lib.keys(), with_framework_attrs(lib, table))
            written.add(package)
    styleable = {k for k in table if k[0] == 'styleable'}
    for package, refs in module_references().items():
        if package != app_package and package not in own and package not in written:
            arrays = {k for k in refs if k[0] == 'styleable'}
            write_r(package, refs | {k for k in styleable if any(k[1].startswith(a[1] + '_') for a in arrays)}, table)
    config = os.path.join(build, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_merged_assets={os.path.join(src_main, "assets")}\nandroid_custom_package={app_package}\n')


main()
