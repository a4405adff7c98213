#!/usr/bin/env python3
"""Copies one AAR's res/ into a form that Debian's aapt 1 (API 29 framework) accepts.

Usage: aar_res_for_aapt1.py SRC_RES DST_RES [--drop-attrs-missing-in FW_ATTRS_TXT] [--skip-names-of RES_DIR...]

aapt 2 features and newer framework attrs are rewritten: <macro> inlined, <id> -> <item type="id">,
comments stripped, format= and duplicates dropped on android: attrs in declare-styleables, qualifier
folders above v29 dropped, forward @id/x -> @+id/x in layouts, 30% dimens -> fraction items, android:
attrs unknown to the framework removed (in a declare-styleable they become a local attr android_X, so
the R field Styleable_android_X stays). With --skip-names-of, only what the given res dirs do not define is
kept: a resource whose type/name they define is left out (an attr of a kept declare-styleable that they define
loses its format), but a layout of a name they define is kept as own_NAME, and this AAR's layouts refer to it so.
"""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

NS = {'xliff': 'urn:oasis:names:tc:xliff:document:1.2', 'tools': 'http://schemas.android.com/tools',
      'android': 'http://schemas.android.com/apk/res/android', 'app': 'http://schemas.android.com/apk/res-auto',
      'aapt': 'http://schemas.android.com/aapt'}
for p, u in NS.items():
    ET.register_namespace(p, u)
ANDROID = '{%s}' % NS['android']

src, dst = sys.argv[1], sys.argv[2]
fw = None
if '--drop-attrs-missing-in' in sys.argv:
    fw = set(open(sys.argv[sys.argv.index('--drop-attrs-missing-in') + 1]).read().split())
known = (lambda a: True) if fw is None else (lambda a: a in fw)
others = sys.argv[sys.argv.index('--skip-names-of') + 1:] if '--skip-names-of' in sys.argv else []


def too_new(folder):
    return any(int(q[1:]) > 29 for q in folder.split('-')[1:] if re.fullmatch(r'v\d+', q))


def parse(path):
    return ET.parse(path, ET.XMLParser(target=ET.TreeBuilder(insert_comments=False)))


def value_type(el):
    return {'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array'}.get(
        el.tag, el.get('type') if el.tag == 'item' else el.tag)


def names_in(res):
    """The type/name pairs that a res dir defines (attrs inside declare-styleables included)."""
    out = set()
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            if not folder.startswith('values'):
                out.add((folder.split('-')[0], f.split('.')[0]))
            elif f.endswith('.xml'):
                for el in parse(os.path.join(res, folder, f)).getroot():
                    out.add((value_type(el), el.get('name')))
                    out.update(('attr', a.get('name')) for a in el if el.tag == 'declare-styleable' and a.tag == 'attr')
    return out


defined = set().union(*map(names_in, others))
own = {f.split('.')[0] for folder in os.listdir(src) if folder.startswith('layout')
       for f in os.listdir(os.path.join(src, folder)) if ('layout', f.split('.')[0]) in defined}


# Macros of all values files (material keeps them in values/values.xml), resolved through each other.
macros = {}
for folder in os.listdir(src):
    if folder.startswith('values'):
        for f in os.listdir(os.path.join(src, folder)):
            if f.endswith('.xml'):
                for m in parse(os.path.join(src, folder, f)).getroot().iter('macro'):
                    macros[m.get('name')] = (m.text or '').strip()
macro_ref = re.compile(r'@macro/(\w+)')


def inline(s):
    for _ in range(5):
        if s is None or '@macro/' not in s:
            break
        s = macro_ref.sub(lambda m: macros[m.group(1)], s)
    return s


needs_local = set()


def fix_values(root):
    for el in list(root):
        if (value_type(el), el.get('name')) in defined:
            root.remove(el)
        elif el.tag == 'declare-styleable':
            for a in el:
                if ('attr', a.get('name')) in defined:
                    a.attrib.pop('format', None)
                    a[:] = []
    for parent in list(root.iter()):
        for el in list(parent):
            if el.tag == 'macro':
                parent.remove(el)
            elif el.tag == 'id':
                el.tag = 'item'
                el.set('type', 'id')
            elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
                el.tag = 'item'
                el.set('type', 'dimen')
                el.set('format', 'fraction')
            elif el.tag == 'item' and parent.tag == 'style':
                n = el.get('name', '')
                if n.startswith('android:') and not known(n[8:]):
                    parent.remove(el)
        if parent.tag == 'declare-styleable':
            seen = set()
            for a in list(parent):
                n = a.get('name', '')
                if a.tag != 'attr':
                    continue
                if n in seen:
                    parent.remove(a)
                    continue
                seen.add(n)
                if n.startswith('android:'):
                    a.attrib.pop('format', None)
                    a[:] = []
                    if not known(n[8:]):
                        a.set('name', 'android_' + n[8:])
                        needs_local.add('android_' + n[8:])
    for el in root.iter():
        el.text, el.tail = inline(el.text), inline(el.tail)
        for k, v in el.attrib.items():
            el.set(k, inline(v))


def fix_android_attrs(root, layout):
    for el in root.iter():
        el.text, el.tail = inline(el.text), inline(el.tail)
        for k in list(el.attrib):
            el.attrib[k] = inline(el.attrib[k])
            if k.startswith(ANDROID) and not known(k[len(ANDROID):]):
                del el.attrib[k]
            elif layout and el.attrib[k].startswith('@id/'):
                el.attrib[k] = '@+' + el.attrib[k][1:]
            elif layout and el.attrib[k].startswith('@layout/') and el.attrib[k][8:] in own:
                el.attrib[k] = '@layout/own_' + el.attrib[k][8:]


for folder in sorted(os.listdir(src)):
    sd = os.path.join(src, folder)
    if not os.path.isdir(sd) or too_new(folder):
        continue
    dd = os.path.join(dst, folder)
    os.makedirs(dd, exist_ok=True)
    for f in os.listdir(sd):
        s, d = os.path.join(sd, f), os.path.join(dd, f)
        if f.split('.')[0] in own and folder.startswith('layout'):
            d = os.path.join(dd, 'own_' + f)
        elif (folder.split('-')[0], f.split('.')[0]) in defined and not folder.startswith('values'):
            continue
        if not f.endswith('.xml') or folder.startswith('raw'):
            shutil.copyfile(s, d)
            continue
        tree = parse(s)
        if folder.startswith('values'):
            fix_values(tree.getroot())
        else:
            fix_android_attrs(tree.getroot(), folder.startswith('layout'))
        tree.write(d, encoding='utf-8', xml_declaration=True)

if needs_local:
    os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
    with open(os.path.join(dst, 'values', 'zz_android_compat_attrs.xml'), 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        out.writelines('    <attr name="%s"/>\n' % n for n in sorted(needs_local))
        out.write('</resources>\n')
