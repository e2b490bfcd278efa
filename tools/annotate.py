# Build aid: writes the reason after each left-out.txt line from the last iterate2.py build logs.
import re,glob,os,sys,collections
sys.path.insert(0,os.path.dirname(os.path.abspath(__file__))); os.chdir('/work/main/src/main/java')
import closure
first={}
for lg in sorted(glob.glob('/tmp/it2-build-round*.log'), key=lambda p:int(re.search(r'round(\d+)',p).group(1))):
    txt=open(lg).read().splitlines()
    for i,l in enumerate(txt):
        m=re.match(r'^\[ERROR\] (?:file://)?/tmp/it2-build/java-src/([^:\s]+\.(?:kt|java))[:\[]([^\s]*)\s*(.*)',l)
        if m and m.group(1) not in first:
            msg=m.group(3).strip()
            if 'cannot find symbol' in msg or 'does not exist' in msg:
                for j in range(i+1,min(i+3,len(txt))):
                    s=re.search(r'symbol:\s+(.*)',txt[j])
                    if s: msg+=': '+s.group(1).strip(); break
            first[m.group(1)]=msg[:110]
lo=[l.split('#')[0].strip() for l in open('/work/main/left-out.txt') if l.strip() and not l.startswith('#')]
los=set(lo)
out=['# Files of src/main/java that are not built yet (one path a line; what follows # is why).',
     '# "fails:" is the file\'s own first compile error; "uses:" names a left-out file it depends on.',
     '# This list only ever shrinks: each part brings its files in as they compile.']
for p in sorted(los):
    if p in first: why='fails: '+first[p]
    else:
        d=[x for x in closure.deps(p) if x in los] if p in closure.files else ['com/evlevio/smarthome/viewer/business/impl/NativeInternal.java (the SDK classes it shadows)']
        why='uses: '+(d[0] if d else '?')
    out.append(p+'  # '+why)
open('/work/main/left-out.txt','w').write('\n'.join(out)+'\n')
print(len(los))
