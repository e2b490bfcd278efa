#!/usr/bin/env python3
"""List the concrete Activity/Service/Receiver/Provider classes compiled from src/main/java (+stubs excluded)
by reading class files' superclass chains; with MANIFEST, write that manifest registering them.
usage: gen-manifest.py CLASSES_DIR JAVA_SRC_DIR [MANIFEST]"""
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
found=[]
for c in sorted(sup):
    if '$' in c: continue
    a=acc.get(c,0)
    if a & 0x0400 or not a & 0x0001: continue  # abstract or not public
    src=os.path.join(src_dir, c+'.java'); srck=os.path.join(src_dir, c+'.kt')
    if not (os.path.exists(src) or os.path.exists(srck)): continue  # only the project's own sources
    k=kind(c)
    if k: found.append((k, c.replace('/','.')))
APP='com.torrelia.care.viewer.main.CareViewerApplication'; LAUNCHER='com.torrelia.care.viewer.ad.AdvertisingActivity'
PERMS=['INTERNET','ACCESS_NETWORK_STATE','ACCESS_WIFI_STATE','CHANGE_WIFI_STATE','ACCESS_FINE_LOCATION','ACCESS_COARSE_LOCATION',
       'CAMERA','RECORD_AUDIO','READ_EXTERNAL_STORAGE','WRITE_EXTERNAL_STORAGE','POST_NOTIFICATIONS']
if len(sys.argv) < 4:
    for k, c in found: print(k, c)
    sys.exit()
names={c for k,c in found}
def handles_rotation(c):
    p=os.path.join(src_dir, c.replace('.','/'))
    return any(os.path.exists(p+e) and 'onConfigurationChanged' in open(p+e, encoding='utf-8', errors='replace').read() for e in ('.java','.kt'))
out=['<?xml version="1.0" encoding="utf-8"?>',
     '<!-- Written by tools/gen-manifest.py: the Application, the launcher and each Activity, Service and Receiver',
     '     of src/main/java that the build compiles (see left-out.txt). -->',
     '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
     '    package="com.torrelia.care.viewer" android:versionName="2.8.7">',   # the version the purchase pages are sent
     '    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />']
out+=['    <uses-permission android:name="android.permission.%s" />'%p for p in PERMS]
out+=['    <application', '        android:name="%s"'%APP if APP in names or os.path.exists(os.path.join(cls_dir,APP.replace('.','/')+'.class')) else '',
      '        android:label="@string/app_name"', '        android:theme="@style/AppTheme">']
out=[l for l in out if l]
for k, c in found:
    if c == LAUNCHER:
        out+=['        <activity android:name="%s" android:exported="true">'%c,'            <intent-filter>',
              '                <action android:name="android.intent.action.MAIN" />',
              '                <category android:name="android.intent.category.LAUNCHER" />','            </intent-filter>','        </activity>']
    elif k == 'activity' and handles_rotation(c):
        # a screen that overrides onConfigurationChanged turns itself (video panels, stream kept)
        out.append('        <activity android:name="%s" android:exported="false" android:configChanges="orientation|screenSize|keyboardHidden" />'%c)
    else:
        out.append('        <%s android:name="%s" android:exported="false" />'%(k,c))
# the FileProvider that the code shares files through (logs, downloaded videos, pictures), under the
# authorities it names: the app package's and com.torrelia.care.viewerpro's
out+=['        <provider android:name="androidx.core.content.FileProvider" android:exported="false"',
      '            android:authorities="com.torrelia.care.viewer.fileprovider;com.torrelia.care.viewerpro.fileprovider"',
      '            android:grantUriPermissions="true">',
      '            <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/file_paths" />',
      '        </provider>']
out+=['    </application>','</manifest>']
open(sys.argv[3],'w').write('\n'.join(out)+'\n')
