#!/usr/bin/env python3
"""Resolves the Android libraries' POMs the way Gradle does and prints a locked flat list.

Maven cannot resolve AAR POMs transitively (untyped AAR dependencies, exact-version ranges,
Gradle constraints). This one-off tool walks the POMs instead: the root versions are forced,
otherwise the highest version wins, `[x]`/`[x,y]` read as x, a POM's dependencyManagement counts
as constraints, and the artifact's type comes from its packaging. Run it again when a version changes:
  build/resolve_android_deps.py roots.txt > build/android-deps.txt
roots.txt: one `main|test G:A:V` a line. Output: `scope G:A:V type` a line.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser('~/.m2/repository')
SKIP = {'org.jetbrains.kotlin:kotlin-stdlib', 'org.jetbrains.kotlin:kotlin-stdlib-jdk7', 'org.jetbrains.kotlin:kotlin-stdlib-jdk8',
        'org.jetbrains.kotlin:kotlin-stdlib-common', 'junit:junit', 'org.hamcrest:hamcrest-core', 'org.hamcrest:hamcrest-library',
        'org.hamcrest:hamcrest', 'org.robolectric:android-all'}


def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(gav):
    g, a, v = gav
    if os.path.exists(pom_path(g, a, v)):
        return True
    r = subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                        f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], capture_output=True)
    return r.returncode == 0 and os.path.exists(pom_path(g, a, v))


def served_versions(g, a):
    meta = os.path.join(M2, *g.split('.'), a)
    if os.path.isdir(meta):
        for f in os.listdir(meta):
            if f.startswith('maven-metadata') and f.endswith('.xml'):
                return re.findall(r'<version>([^<]+)</version>', open(os.path.join(meta, f)).read())
    subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                    f'-Dartifact={g}:{a}:[0,):pom', '-Dtransitive=false'], capture_output=True)
    if os.path.isdir(meta):
        for f in os.listdir(meta):
            if f.startswith('maven-metadata') and f.endswith('.xml'):
                return re.findall(r'<version>([^<]+)</version>', open(os.path.join(meta, f)).read())
    return []


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            rank = {'alpha': 0, 'beta': 0, 'rc': 0, 'android': 1, 'jre': 1}.get(re.sub(r'\d+', '', p.lower()), 0)
            out.append((rank, 0, p))
    return out


def strip_ns(root):
    for el in root.iter():
        if '}' in el.tag:
            el.tag = el.tag.split('}', 1)[1]
    return root


def text(el, name):
    c = el.find(name)
    return c.text.strip() if c is not None and c.text else None


class Pom:
    def __init__(self, g, a, v):
        self.root = strip_ns(ET.parse(pom_path(g, a, v)).getroot())
        self.props = {'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v}
        self.parent = None
        p = self.root.find('parent')
        if p is not None:
            pg, pa, pv = text(p, 'groupId'), text(p, 'artifactId'), text(p, 'version')
            if fetch((pg, pa, pv)):
                self.parent = Pom(pg, pa, pv)
                self.props.update({k: v2 for k, v2 in self.parent.props.items() if not k.startswith('project.')})
                self.props['project.parent.version'] = pv
        props = self.root.find('properties')
        if props is not None:
            for c in props:
                self.props[c.tag] = (c.text or '').strip()
        self.packaging = text(self.root, 'packaging') or 'jar'

    def sub(self, s):
        for _ in range(5):
            if not s or '${' not in s:
                break
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

    def managed(self):
        out = {}
        if self.parent:
            out.update(self.parent.managed())
        dm = self.root.find('dependencyManagement/dependencies')
        if dm is not None:
            for d in dm.findall('dependency'):
                g, a, v = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId')), self.sub(text(d, 'version'))
                if text(d, 'scope') == 'import':
                    continue
                if v:
                    out[f'{g}:{a}'] = clean(v)
        return out

    def deps(self):
        mg = self.managed()
        out = []
        ds = self.root.find('dependencies')
        if ds is None:
            return out
        for d in ds.findall('dependency'):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            g, a = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId'))
            v = self.sub(text(d, 'version')) or mg.get(f'{g}:{a}')
            if v:
                out.append((g, a, clean(v)))
        return out


def clean(v):
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1) if m else v


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if line:
            scope, gav = line.split()
            g, a, v = gav.split(':')
            roots.append((scope, g, a, v))
    forced = {f'{g}:{a}': v for _, g, a, v in roots}
    chosen, scope_of, types = {}, {}, {}
    for scope in ('main', 'test'):
        queue = [(g, a, v) for s, g, a, v in roots if s == scope]
        seen = set()
        while queue:
            with ThreadPoolExecutor(8) as ex:
                ok = list(ex.map(fetch, queue))
            nxt = []
            for (g, a, v), good in zip(queue, ok):
                key = f'{g}:{a}'
                if key in SKIP or (key, v) in seen:
                    continue
                seen.add((key, v))
                if not good:
                    vs = [x for x in served_versions(g, a) if not re.search(r'alpha|beta|rc|dev', x, re.I)]
                    below = [x for x in vs if vkey(x) <= vkey(v)] or vs
                    if not below:
                        print(f'MISSING {key}:{v}', file=sys.stderr)
                        continue
                    nv = max(below, key=vkey)
                    print(f'FALLBACK {key}:{v} -> {nv}', file=sys.stderr)
                    nxt.append((g, a, nv))
                    continue
                if key in forced and v != forced[key] and (key not in chosen or chosen[key] == forced[key]):
                    v = forced[key]
                if key in chosen and (key in forced or vkey(chosen[key]) >= vkey(v)):
                    continue
                chosen[key] = v
                scope_of.setdefault(key, scope)
                pom = Pom(g, a, v)
                types[key] = 'aar' if pom.packaging == 'aar' else 'jar'
                for dg, da, dv in pom.deps():
                    dk = f'{dg}:{da}'
                    if dk in SKIP or dg.startswith(('org.jetbrains.compose', 'org.jetbrains.androidx')) \
                            or f'{dk}-android' in forced or f'{dk}-jvm' in forced:
                        continue
                    if dk in forced:
                        dv = forced[dk]
                    if dk not in chosen or (dk not in forced and vkey(dv) > vkey(chosen[dk])):
                        nxt.append((dg, da, dv))
                for mk, mv in pom.managed().items():
                    if mk in chosen and mk not in forced and vkey(mv) > vkey(chosen[mk]) and mk.split(':')[0].startswith('androidx'):
                        mg, ma = mk.split(':')
                        nxt.append((mg, ma, mv))
            queue = nxt
    for key in sorted(chosen):
        if types.get(key) == 'pom' or key in SKIP:
            continue
        print(f'{scope_of[key]} {key}:{chosen[key]} {types[key]}')


if __name__ == '__main__':
    main()
