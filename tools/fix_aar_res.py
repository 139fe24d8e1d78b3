#!/usr/bin/env python3
"""Rewrite the aapt2-only constructs in unpacked AAR res/ folders so that Debian's aapt (v1) takes them.
Usage: fix_aar_res.py <dir with one folder per unpacked AAR>"""
import os, re, sys

root = sys.argv[1]
MAX_API = 29   # aapt -I gets Debian's API 29 framework: drop res folders for newer APIs, if any
import shutil
dropped = 0
for d in sorted(os.listdir(root)):
    r = os.path.join(root, d, 'res')
    if os.path.isdir(r):
        for q in os.listdir(r):
            m = re.search(r'-v(\d+)(-|$)', q)
            if m and int(m.group(1)) > MAX_API:
                shutil.rmtree(os.path.join(r, q)); dropped += 1
res_dirs = [os.path.join(root, d, 'res') for d in sorted(os.listdir(root)) if os.path.isdir(os.path.join(root, d, 'res'))]
xml_files = [os.path.join(dp, f) for r in res_dirs for dp, _, fs in os.walk(r) for f in fs if f.endswith('.xml')]

MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for f in xml_files:
    if os.sep + 'values' in f:
        for m in MACRO.finditer(open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
def expand(v, depth=0):
    while v.startswith('@macro/') and depth < 10:
        v = macros[v[len('@macro/'):]]; depth += 1
    return v
macros = {k: expand(v) for k, v in macros.items()}
MACRO_REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')

# aapt2 takes @id/x for an id first declared later or in another library; aapt v1 does not:
# declare every referenced id once more in an extra values file of each library
ID_REF = re.compile(r'"@id/([A-Za-z0-9_.]+)"')
for r in res_dirs:
    ids = set()
    for dp, _, fs in os.walk(r):
        for f in fs:
            if f.endswith('.xml') and not os.path.basename(dp).startswith('values'):
                ids.update(ID_REF.findall(open(os.path.join(dp, f), encoding='utf-8').read()))
    if ids:
        os.makedirs(os.path.join(r, 'values'), exist_ok=True)
        with open(os.path.join(r, 'values', 'zz_aapt1_ids.xml'), 'w', encoding='utf-8') as o:
            o.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')

changed = 0
for f in xml_files:
    s = open(f, encoding='utf-8').read()
    t = MACRO.sub('', s)                                          # aapt2 <macro>: drop, expand uses below
    t = MACRO_REF.sub(lambda m: macros[m.group(1)], t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)   # <id> -> <item type="id">
    # re-declared framework attrs in a styleable must not carry a format for aapt v1
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
    # a fraction in <dimen> is aapt2-only; <item type="dimen"> takes it in both
    t = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t); changed += 1
print(f'fix_aar_res: {len(res_dirs)} res folders, {dropped} folders for API>{MAX_API} dropped, {len(macros)} macros, {changed} files rewritten')
