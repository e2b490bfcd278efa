#!/usr/bin/env python3
"""List the concrete Activity/Service/Receiver/Provider classes compiled from src/main/java (+stubs excluded)
by reading class files' superclass chains. usage: gen-manifest.py CLASSES_DIR JAVA_SRC_DIR"""
import os, struct, sys
cls_dir, src_dir = sys.argv[1], sys.argv[2]
def read_class(p):
    d=open(p,'rb').read(); i=8; n=struct.unpack('>H',d[i:i+2])[0]; i+=2; cp=[None]*n; k=1
    while k<n:
        t=d[i]
        if t==1: l=struct.unpack('>H',d[i+1:i+3])[0]; cp[k]=d[i+3:i+3+l].decode('utf8','replace'); i+=3+l
        elif t in (3,4): i+=5
        elif t in (5,6): i+=9; k+=1
        elif t==7: cp[k]=('C',struct.unpack('>H',d[i+1:i+3])[0]); i+=3
        elif t==8: i+=3
        elif t in (9,10,11,12,17,18): i+=5
        elif t==15: i+=4
        elif t==16: i+=3
        elif t in (19,20): i+=3
        else: raise Exception('tag %d'%t)
        k+=1
    acc,this,sup=struct.unpack('>HHH',d[i:i+6])
    name=lambda x: cp[cp[x][1]] if x else None
    return acc, name(this), name(sup)
sup={}; acc={}
roots=[cls_dir]
for r in roots:
    for dp,dn,fn in os.walk(r):
        for f in fn:
            if f.endswith('.class'):
                try: a,t,s=read_class(os.path.join(dp,f))
                except Exception as e: continue
                sup[t]=s; acc[t]=a
KINDS={'android/app/Activity':'activity','android/app/Service':'service','android/content/BroadcastReceiver':'receiver','android/content/ContentProvider':'provider'}
def kind(c):
    seen=0
    while c and seen<50:
        if c in KINDS: return KINDS[c]
        c=sup.get(c); seen+=1
    return None
# android framework classes aren't in cls_dir: map known androidx/android bases by name
for b,k in [('android/app/IntentService','android/app/Service'),('android/app/job/JobService','android/app/Service'),('android/app/ListActivity','android/app/Activity'),('android/app/TabActivity','android/app/ActivityGroup'),('android/app/ActivityGroup','android/app/Activity'),('android/service/notification/NotificationListenerService','android/app/Service')]:
    sup.setdefault(b,k)
for base in ['androidx/appcompat/app/AppCompatActivity','androidx/fragment/app/FragmentActivity','androidx/activity/ComponentActivity','androidx/core/app/ComponentActivity']:
    sup.setdefault(base,'android/app/Activity')
for c in sorted(sup):
    if '$' in c: continue
    a=acc.get(c,0)
    if a & 0x0400 or not a & 0x0001: continue  # abstract or not public
    src=os.path.join(src_dir, c+'.java'); srck=os.path.join(src_dir, c+'.kt')
    if not (os.path.exists(src) or os.path.exists(srck)): continue  # only the project's own sources
    k=kind(c)
    if k: print(k, c.replace('/','.'))
