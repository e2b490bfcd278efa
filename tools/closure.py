# Build aid: the dependency graph of src/main/java (imports, same-package and qualified names), used by iterate2.py and annotate.py.
import os,re,sys,collections
root='/work/main/src/main/java'
files={}
for dp,dn,fn in os.walk(root):
    for f in fn:
        if f.endswith(('.java','.kt')):
            p=os.path.join(dp,f); rel=os.path.relpath(p,root)
            files[rel]=open(p,encoding='utf-8',errors='replace').read()
# class index: fqcn -> file (top-level by file name, plus declared top-level classes in kt)
byfq={}; bypkg=collections.defaultdict(dict)
for rel,src in files.items():
    m=re.search(r'^\s*package\s+([\w.]+)',src,re.M); pkg=m.group(1) if m else ''
    names={os.path.basename(rel).split('.')[0]}
    for mm in re.finditer(r'^(?:public |internal |private |abstract |open |final |data |sealed |enum |annotation |inline |value )*(?:class|interface|object|enum class|typealias)\s+(\w+)',src,re.M):
        names.add(mm.group(1))
    for mm in re.finditer(r'^(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>]+\.)?(\w+)',src,re.M):
        names.add(mm.group(1))
    for n in names:
        byfq[pkg+'.'+n]=rel; bypkg[pkg][n]=rel
def deps(rel):
    src=files[rel]; out=set()
    m=re.search(r'^\s*package\s+([\w.]+)',src,re.M); pkg=m.group(1) if m else ''
    for imp in re.findall(r'^import\s+(?:static\s+)?([\w.]+)',src,re.M):
        parts=imp.split('.')
        for i in range(len(parts),0,-1):
            q='.'.join(parts[:i])
            if q in byfq: out.add(byfq[q]); break
    words=set(re.findall(r'\b[A-Za-z_]\w*\b',src))
    for n,r in bypkg[pkg].items():
        if n in words and r!=rel: out.add(r)
    # fully-qualified references
    for fq in re.findall(r'\b((?:com|app|api|bean|viewer)\.[\w.]+)',src):
        parts=fq.split('.')
        for i in range(len(parts),1,-1):
            q='.'.join(parts[:i])
            if q in byfq: out.add(byfq[q]); break
    return out
if __name__=='__main__':
    start=sys.argv[1:]
    seen=set(start); q=list(start)
    while q:
        r=q.pop()
        for d in deps(r):
            if d not in seen: seen.add(d); q.append(d)
    for s in sorted(seen): print(s)
