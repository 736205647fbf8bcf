#!/usr/bin/env python3
"""Copies a library's res/ so Debian's aapt2 (API 29 framework) links it: drops -v30+ dirs, expands <macro>s,
and renames framework attrs that API 29 lacks (android:lStar) inside styleables to local attrs."""
import os, re, shutil, subprocess, sys

src, dst, fw = sys.argv[1:4]
cache = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'target', 'fw-attrs.txt')
if not os.path.exists(cache):
    dump = subprocess.run(['/usr/lib/android-sdk/build-tools/debian/aapt', 'dump', 'resources', fw],
                          capture_output=True, text=True).stdout
    names = sorted(set(re.findall(r'android:attr/(\w+)', dump)))
    with open(cache, 'w') as f:
        f.write('\n'.join(names))
fw_attrs = set(open(cache).read().split())

shutil.rmtree(dst, ignore_errors=True)
macros = {}
for d in os.listdir(src):
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) >= 30:
        continue
    os.makedirs(os.path.join(dst, d))
    for f in os.listdir(os.path.join(src, d)):
        shutil.copy(os.path.join(src, d, f), os.path.join(dst, d, f))
for root, _, files in os.walk(dst):
    for f in files:
        if f.endswith('.xml'):
            t = open(os.path.join(root, f), encoding='utf-8').read()
            for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                macros[name] = val
for root, _, files in os.walk(dst):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, f)
        t = orig = open(p, encoding='utf-8').read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        missing = set()
        def styleable_attr(m):
            if m.group(1) in fw_attrs:
                return m.group(0)
            missing.add(m.group(1))
            return '<attr name="android_%s"' % m.group(1)
        t = re.sub(r'<attr name="android:(\w+)"', styleable_attr, t)
        for a in missing:
            t = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', t)
            t = t.replace('</resources>', '<attr name="android_%s" format="reference|float|color"/>\n</resources>' % a, 1)
        if t != orig:
            open(p, 'w', encoding='utf-8').write(t)
