#!/usr/bin/env python3
"""Lets the Java that names the first commit's top-level R$x classes compile in one javac run with aapt's R.

usage: r_dollar.py <java list> <aapt R.txt> <copy dir> <out list>

javac can't hold a top-level p.R$id beside aapt's nested p.R.id (both are the class p/R$id). The first commit's
R$x.java files are left out of the compile, once the names the code reads from them are checked to hold the same
values in aapt's R (src/main/res/values/public.xml pins them; identification's 0x7f0c layouts are the layoutalias
type). Each file that names R$x is compiled from a copy in the copy dir that names aapt's p.R.x instead, line for
line. The sources themselves are not changed.
"""
import os, re, sys

java_list, r_txt, copy_dir, out_list = sys.argv[1:5]
aapt = {}
for line in open(r_txt):
    f = line.split()
    if len(f) == 4 and f[0] == 'int':
        aapt.setdefault(f[1], {})[f[2]] = int(f[3], 16)

pkg_re = re.compile(r'^\s*package\s+([\w.]+)\s*;', re.M)
import_re = re.compile(r'^(\s*)import\s+([\w.]+)\.R\$([a-z]+)\s*;', re.M)
use_re = re.compile(r'\b((?:[a-z_]\w*\.)+)?R\$([a-z]+)\b(?:\.(\w+))?')
field_re = re.compile(r'public\s+static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
r_files, users, out = [], [], []
for path in (l.strip() for l in open(java_list) if l.strip()):
    m = re.fullmatch(r'R\$([a-z]+)\.java', os.path.basename(path))
    src = open(path, encoding='utf-8').read()
    if m:
        r_files.append((path, pkg_re.search(src).group(1), m.group(1), src))
    elif 'R$' in src and use_re.search(src):
        users.append((path, pkg_re.search(src).group(1), src))
    else:
        out.append(path)


def owner(m, pkg, src):
    """The package of the R$x that a match names: its qualifier, its import, or the file's own package."""
    if m.group(1):
        return m.group(1)[:-1]
    return {t: q for _, q, t in import_re.findall(src)}.get(m.group(2), pkg)


read = {}  # (package, type) -> the names the code reads
for path, pkg, src in users:
    for m in use_re.finditer(import_re.sub('', src)):
        if m.group(3):
            read.setdefault((owner(m, pkg, src), m.group(2)), set()).add(m.group(3))

target, bad = {}, []  # (package, type) -> the aapt type that gives those names the first commit's values
for path, pkg, typ, src in r_files:
    values = {n: int(v, 0) for n, v in field_re.findall(src) if n in read.get((pkg, typ), ())}
    target[(pkg, typ)] = next((t for t in (typ, typ + 'alias')
                               if all(aapt.get(t, {}).get(n) == v for n, v in values.items())), None)
    if not target[(pkg, typ)]:
        bad.append('%s: %s' % (path, ', '.join(sorted(n for n, v in values.items() if aapt.get(typ, {}).get(n) != v))))
if bad:
    sys.exit('R$ values that aapt does not give:\n' + '\n'.join(bad))

for path, pkg, src in users:
    def name(m):
        q = owner(m, pkg, src)
        return '%s.R.%s%s' % (q, target.get((q, m.group(2)), m.group(2)), '.' + m.group(3) if m.group(3) else '')
    copy = os.path.join(copy_dir, os.path.relpath(os.path.realpath(path), os.getcwd()))
    os.makedirs(os.path.dirname(copy), exist_ok=True)
    open(copy, 'w', encoding='utf-8').write(use_re.sub(name, import_re.sub(r'\1', src)))
    out.append(copy)
open(out_list, 'w').write('\n'.join(out) + '\n')
