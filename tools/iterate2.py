#!/usr/bin/env python3
# Build aid: compiles, puts each failing file and what depends on it into left-out.txt, repeats until the build passes.
# usage (from the repo root): python3 tools/iterate2.py ROUNDS
import re, subprocess, sys, os, time, collections
sys.path.insert(0,os.path.dirname(os.path.abspath(__file__)))
os.chdir('/work/main/src/main/java')
import closure
BASE=os.environ.get('BASE','/work/main'); BD=os.environ.get('BD','/tmp/it2-build')
rev=collections.defaultdict(set)
for f in closure.files:
    for d in closure.deps(f): rev[d].add(f)
def load():
    return set(l.split('#')[0].strip() for l in open(BASE+'/left-out.txt') if l.split('#')[0].strip())
def save(items):
    with open(BASE+'/left-out.txt','w') as f:
        f.write('# Files of src/main/java that are not built yet (one path a line; the build copies all others).\n')
        f.write('# This list only ever shrinks: each part brings its files in as they compile.\n')
        for i in sorted(items): f.write(i+'\n')
for r in range(int(sys.argv[1])):
    t=time.time()
    out=subprocess.run(['mvn','-B','-o','-Dbuild.dir='+BD,'compile'],cwd=BASE,capture_output=True,text=True).stdout
    open(BD+'-round%d.log'%r,'w').write(out)
    bad=set(m.group(1) for m in re.finditer(r'^\[ERROR\] (?:file://)?'+re.escape(BD)+r'/java-src/([^:\s]+\.(?:kt|java))',out,re.M))
    bad=set(b if os.path.exists(b) or not os.path.exists('/work/main/stubs/'+b) else 'stubs/'+b for b in bad)
    ok='BUILD SUCCESS' in out
    cur=load()
    # reverse closure: whatever references a failing file fails too
    add=set(bad); q=list(bad)
    while q:
        x=q.pop()
        for y in rev.get(x,()):
            if y not in add and y not in cur: add.add(y); q.append(y)
    print(f'round {r}: {len(bad)} failing, {len(add)} with dependents, ok={ok}, {time.time()-t:.0f}s',flush=True)
    if ok or not bad: 
        if not ok: print('\n'.join([l for l in out.splitlines() if l.startswith('[ERROR]')][:20]))
        break
    save(cur|add)
