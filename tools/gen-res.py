#!/usr/bin/env python3
"""Generates src/main/res for the app: every resource the code references, in its plainest form.

Run:  python3 /tmp/work/gen-res.py [/work/main]
It rewrites src/main/res (keeps AppTheme in values/styles.xml and app_name in values/strings.xml).
"""
import os, re, sys, zlib, struct, hashlib, shutil, glob, json
from collections import defaultdict, OrderedDict

ROOT = sys.argv[1] if len(sys.argv) > 1 else '/work/main'
SRC = ROOT + '/src/main/java'
RES = ROOT + '/src/main/res'
REPORT = defaultdict(list)          # problems / notes for the report

APP_PKGS = {'com.torrelia.care.viewer', 'com.torrelia.hubiotmodule', 'com.torrelia.framwork',
            'com.evlevio.smarthome.viewer', 'com.torrelia.scene_mode', 'com.torrelia.login',
            'com.torrelia.pay', 'com.torrelia.prompttone', 'com.torrelia.care', 'com.hm.ad',
            'com.torrelia.care.viewerpro', 'com.chad.library', 'com.torrelia.carepro.resourcesmodule'}
FIXED_R = ['com/torrelia/carepro/resourcesmodule/R.java', 'androidx/lifecycle/runtime/R.java']
RTYPES = ('id', 'string', 'layout', 'drawable', 'color', 'mipmap', 'dimen', 'anim', 'raw', 'style',
          'array', 'styleable', 'bool', 'attr', 'integer', 'xml', 'menu', 'font', 'plurals', 'animator')

# ---------------------------------------------------------------- source reading
def strip_code(text, kotlin):
    """Comments removed; string literal contents blanked (same length, quotes kept)."""
    out = []; i = 0; n = len(text)
    while i < n:
        c = text[i]
        if c == '/' and i + 1 < n and text[i + 1] == '/':
            j = text.find('\n', i)
            j = n if j < 0 else j
            out.append(' ' * (j - i)); i = j
        elif c == '/' and i + 1 < n and text[i + 1] == '*':
            j = text.find('*/', i + 2)
            j = n if j < 0 else j + 2
            out.append(re.sub(r'[^\n]', ' ', text[i:j])); i = j
        elif c == '"' and text.startswith('"""', i):
            j = text.find('"""', i + 3)
            j = n if j < 0 else j + 3
            out.append('"' + re.sub(r'[^\n]', ' ', text[i + 1:j - 1]) + '"'); i = j
        elif c == '"':
            j = i + 1
            while j < n and text[j] != '"' and text[j] != '\n':
                j += 2 if text[j] == '\\' else 1
            out.append('"' + ' ' * (j - i - 1) + '"'); i = j + 1
        elif c == "'" and not kotlin or (c == "'" and kotlin and re.match(r"'(\\.|[^'\\])'", text[i:i + 8])):
            m = re.match(r"'(\\u[0-9a-fA-F]{4}|\\.|[^'\\])'", text[i:i + 10])
            if m:
                out.append("'" + ' ' * (len(m.group(0)) - 2) + "'"); i += len(m.group(0))
            else:
                out.append(c); i += 1
        else:
            out.append(c); i += 1
    return ''.join(out)


class SrcFile:
    def __init__(self, rel):
        self.rel = rel
        self.raw = open(SRC + '/' + rel, encoding='utf-8', errors='replace').read()
        self.kotlin = rel.endswith('.kt')
        self.code = strip_code(self.raw, self.kotlin)
        m = re.search(r'^\s*package\s+([\w.]+)', self.code, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = {}          # simple name -> fqn
        self.aliases = {}          # alias -> ('R', pkg) | ('id', pkg)
        for m in re.finditer(r'^\s*import\s+(static\s+)?([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', self.code, re.M):
            fq, al = m.group(2), m.group(3)
            simple = al or fq.split('.')[-1]
            self.imports[simple] = fq
        self.name = os.path.basename(rel).rsplit('.', 1)[0]


files = {}
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        if f.endswith('.java') or f.endswith('.kt'):
            rel = os.path.relpath(os.path.join(dp, f), SRC)
            files[rel] = SrcFile(rel)

# ---------------------------------------------------------------- class index
CLASSES = {}   # fqn -> dict(file, super, abstract, attrs_ctor)
def parse_classes(sf):
    code = sf.code
    for m in re.finditer(r'\b((?:(?:public|private|protected|static|final|abstract|open|internal|data|sealed|inner)\s+)*)(class|interface|object)\s+(\w+)', code):
        mods, kind, name = m.group(1), m.group(2), m.group(3)
        i = m.end(); sup = None
        if sf.kotlin:
            # skip generics, annotations, 'constructor', primary ctor parens
            rest = code[i:i + 3000]
            k = 0
            if rest[k:k + 1] == '<':
                depth = 0
                while k < len(rest):
                    if rest[k] == '<': depth += 1
                    elif rest[k] == '>':
                        depth -= 1
                        if depth == 0: k += 1; break
                    k += 1
            mm = re.match(r'\s*((?:@\w+(?:\([^)]*\))?\s*)*(?:(?:private|internal|public|protected)\s+)?constructor)?\s*', rest[k:])
            k += mm.end()
            if rest[k:k + 1] == '(':
                depth = 0
                while k < len(rest):
                    if rest[k] == '(': depth += 1
                    elif rest[k] == ')':
                        depth -= 1
                        if depth == 0: k += 1; break
                    k += 1
            mm = re.match(r'\s*:\s*([\w.]+)', rest[k:])
            if mm: sup = mm.group(1)
        else:
            mm = re.match(r'\s*(?:<[^{]*?>)?\s*extends\s+([\w.]+)', code[i:i + 400])
            if mm: sup = mm.group(1)
        fq = (sf.pkg + '.' if sf.pkg else '') + name
        if fq in CLASSES and CLASSES[fq]['file'] != sf.rel and not CLASSES[fq]['top']:
            continue
        CLASSES.setdefault(fq, dict(file=sf.rel, super=sup, abstract=('abstract' in mods or kind == 'interface'),
                                    kind=kind, sf=sf, top=(name == sf.name)))

for sf in files.values():
    parse_classes(sf)
SIMPLE = defaultdict(list)
for fq in CLASSES:
    SIMPLE[fq.split('.')[-1]].append(fq)

ANDROID_WIDGET = set('''TextView ImageView Button EditText CheckBox RadioButton RadioGroup LinearLayout RelativeLayout
FrameLayout ScrollView HorizontalScrollView ListView GridView ProgressBar SeekBar Switch ToggleButton ImageButton
Spinner TableLayout TableRow GridLayout VideoView CheckedTextView AutoCompleteTextView ViewFlipper ViewAnimator
NumberPicker DatePicker TimePicker RatingBar Chronometer TextClock ExpandableListView CompoundButton AbsListView
AdapterView AbsSeekBar Space ViewSwitcher TextSwitcher ImageSwitcher MultiAutoCompleteTextView CalendarView
QuickContactBadge SearchView Toolbar TabHost TabWidget PopupWindow AbsoluteLayout'''.split())
ANDROID_VIEW = set('View ViewGroup SurfaceView TextureView ViewStub'.split())
ANDROID_OTHER = {'WebView': 'android.webkit.WebView'}

def resolve_type(t, sf):
    """simple/qualified type name in file sf -> fqn (or None)."""
    if not t: return None
    t = re.sub(r'<.*', '', t).strip().rstrip('?!').strip()
    if '.' in t:
        head = t.split('.')[0]
        if head in sf.imports:
            return sf.imports[head] + t[len(head):]
        if head[0].isupper() and (sf.pkg + '.' + head) in CLASSES:
            return sf.pkg + '.' + t
        return t
    if t in sf.imports: return sf.imports[t]
    if (sf.pkg + '.' + t) in CLASSES: return sf.pkg + '.' + t
    # nested class of a class in this file
    for fq in SIMPLE.get(t, []):
        if CLASSES[fq]['file'] == sf.rel: return fq
    if t in ANDROID_WIDGET: return 'android.widget.' + t
    if t in ANDROID_VIEW: return 'android.view.' + t
    if t in ANDROID_OTHER: return ANDROID_OTHER[t]
    # Java star imports
    for m in re.finditer(r'^\s*import\s+([\w.]+)\.\*', sf.code, re.M):
        cand = m.group(1) + '.' + t
        if cand in CLASSES: return cand
    if len(SIMPLE.get(t, [])) == 1: return SIMPLE[t][0]
    return None

def super_chain(fq, sf_hint=None):
    chain = []; seen = set()
    while fq and fq in CLASSES and fq not in seen:
        seen.add(fq); c = CLASSES[fq]
        chain.append(fq)
        fq = resolve_type(c['super'], c['sf']) if c['super'] else None
    if fq and fq not in seen: chain.append(fq)
    return chain

# ---------------------------------------------------------------- R references
REFS = defaultdict(set)                  # type -> names
REF_SITES = defaultdict(list)            # rel -> [(pos, type, name)]
NON_APP = defaultdict(set)
def app_r_alias(sf):
    """alias -> 'R' (app R) or 'id' (app R.id); others not app."""
    al = {}
    r_import = None
    for simple, fq in sf.imports.items():
        parts = fq.split('.')
        if parts[-1] == 'R' and simple == 'R':
            r_import = '.'.join(parts[:-1])
        elif parts[-1] == 'R':
            if '.'.join(parts[:-1]) in APP_PKGS: al[simple] = 'R'
        elif len(parts) >= 2 and parts[-2] == 'R' and '.'.join(parts[:-2]) in APP_PKGS:
            al[simple] = parts[-1] if parts[-1] in RTYPES else 'id'
    if r_import is None or r_import in APP_PKGS:
        al['R'] = 'R'
    return al

RE_QUAL = re.compile(r'(?<![\w.])((?:[a-z_]\w*\.)+)R\.(\w+)\.(\w+)')
for rel, sf in files.items():
    if rel in FIXED_R: continue
    al = app_r_alias(sf)
    code = sf.code
    for m in RE_QUAL.finditer(code):
        pkg = m.group(1)[:-1]
        if pkg.startswith('import') or pkg.startswith('package'): continue
        t, n = m.group(2), m.group(3)
        if t == 'id_2': t = 'id'
        if pkg in APP_PKGS:
            if t in RTYPES:
                REFS[t].add(n); REF_SITES[rel].append((m.start(), t, n))
        else:
            NON_APP[pkg].add(t + '.' + n)
    for a, kind in al.items():
        if kind == 'R':
            for m in re.finditer(r'(?<![\w.])' + a + r'\.(\w+)\.(\w+)', code):
                t, n = m.group(1), m.group(2)
                if t == 'id_2': t = 'id'
                if t in RTYPES:
                    REFS[t].add(n); REF_SITES[rel].append((m.start(), t, n))
        else:
            for m in re.finditer(r'(?<![\w.])' + a + r'\.(\w+)\b(?!\s*\()', code):
                REFS[kind].add(m.group(1)); REF_SITES[rel].append((m.start(), kind, m.group(1)))
for rel in REF_SITES: REF_SITES[rel].sort()

# fixed ids
FIXED = defaultdict(list)   # type -> [(name, id)]
for rel in FIXED_R:
    cur = None
    for line in files[rel].code.splitlines():
        m = re.search(r'class\s+(\w+)', line)
        if m and m.group(1) != 'R': cur = m.group(1); continue
        m = re.search(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', line)
        if m: FIXED[cur].append((m.group(1), int(m.group(2), 0)))
for t, l in FIXED.items():
    for n, _ in l: REFS[t].add(n)
# raw ids the push code names only by number
NUMERIC_RAW = {0x7f10000a: 'finger'}
for v, n in NUMERIC_RAW.items():
    if any(x == v for _, x in FIXED['raw']): continue
    FIXED['raw'].append((n, v)); REFS['raw'].add(n)

# ---------------------------------------------------------------- helpers
def enclosing_call(code, pos):
    """(name, open_paren_pos) of the innermost call whose parens enclose pos."""
    depth = 0; i = pos - 1
    while i >= 0 and pos - i < 4000:
        c = code[i]
        if c == ')': depth += 1
        elif c == '(':
            if depth == 0:
                m = re.search(r'([\w.]+)\s*(?:<[^<>()]*>)?\s*$', code[max(0, i - 200):i])
                return (m.group(1) if m else ''), i
            depth -= 1
        elif c in ';{}' and depth == 0:
            return None, -1
        i -= 1
    return None, -1

def call_arg_spans(code, open_pos):
    depth = 0; spans = []; start = open_pos + 1; i = open_pos
    while i < len(code):
        c = code[i]
        if c in '([{': depth += 1
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                spans.append((start, i)); return [(a, b) for a, b in spans if code[a:b].strip()], i
        elif c == ',' and depth == 1:
            spans.append((start, i)); start = i + 1
        i += 1
    return [], -1

def call_args(code, open_pos):
    """top-level argument strings of the call whose '(' is at open_pos, and the close pos."""
    spans, close = call_arg_spans(code, open_pos)
    return [code[a:b].strip() for a, b in spans], close

def readable(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name).replace('_', ' ').strip()
    s = re.sub(r'\s+', ' ', s)
    return (s[:1].upper() + s[1:].lower()) if s else name

def xml_text(s):
    s = s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
    s = s.replace("'", "\\'").replace('"', '\\"')
    if s[:1] in '@?': s = '\\' + s
    return s

def hcol(name, lo, hi):
    h = hashlib.md5(name.encode()).digest()
    return '#%02X%02X%02X' % tuple(lo + (b * (hi - lo)) // 255 for b in h[:3])

# ---------------------------------------------------------------- string format args
FMT_ARGS = defaultdict(int)
for rel, sites in REF_SITES.items():
    code = files[rel].code
    for pos, t, n in sites:
        if t != 'string': continue
        fn, op = enclosing_call(code, pos)
        if not fn: continue
        base = fn.split('.')[-1]
        nargs = 0
        if base in ('getString', 'getText', 'getQuantityString', 'getStr', 'getResString'):
            args, close = call_args(code, op)
            nargs = max(0, len(args) - 1)
            if nargs == 0 and close > 0:
                after = code[close + 1:close + 40]
                m = re.match(r'\s*(?:!!)?\s*\.format\s*\(', after)
                if m:
                    args2, _ = call_args(code, close + 1 + m.end() - 1)
                    nargs = len(args2)
                else:
                    fn2, op2 = enclosing_call(code, op)
                    if fn2 and fn2.split('.')[-1] == 'format':
                        sp2, _ = call_arg_spans(code, op2)
                        if sp2 and re.search(r'Locale', code[sp2[0][0]:sp2[0][1]]): sp2 = sp2[1:]
                        if sp2 and sp2[0][0] <= op <= sp2[0][1]:
                            nargs = max(0, len(sp2) - 1)
        elif base == 'format':
            sp, _ = call_arg_spans(code, op)
            if sp and re.search(r'Locale', code[sp[0][0]:sp[0][1]]): sp = sp[1:]
            if sp and sp[0][0] <= pos <= sp[0][1]:
                nargs = max(0, len(sp) - 1)
        if nargs == 0 and base == 'getString':
            ls = code.rfind('\n', 0, op) + 1
            mv = re.search(r'(?:val|var|String)\s+(\w+)(?:\s*:\s*String\??)?\s*=\s*(?:[\w.]+\s*\.\s*)?getString\s*$', code[ls:op])
            if mv:
                v = mv.group(1)
                for mf in re.finditer(r'format\s*\(\s*(?:[\w.]*Locale[\w.()]*\s*,\s*)?' + v + r'\s*,|\b' + v + r'\s*\.\s*format\s*\(', code[op:op + 4000]):
                    o2 = op + mf.end() - 1
                    if code[o2] == ',':
                        o2 = op + mf.start() + mf.group(0).index('(')
                        nargs = max(nargs, len(call_args(code, o2)[0]) - 1 - (1 if 'Locale' in mf.group(0) else 0))
                    else:
                        nargs = max(nargs, len(call_args(code, o2)[0]))
        FMT_ARGS[n] = max(FMT_ARGS[n], nargs)

# ---------------------------------------------------------------- AAR resources (names already defined by libraries)
AAR_ATTRS = set(); AAR_NAMES = defaultdict(set)
for vx in glob.glob(ROOT + '/target/aar/*/res/values/values.xml') + glob.glob('/tmp/hres/aar/*/res/values/values.xml'):
    t = open(vx, encoding='utf-8').read()
    for m in re.finditer(r'<attr\s+(?:format="[^"]*"\s+)?name="([\w.]+)"', t): AAR_ATTRS.add(m.group(1))
    for m in re.finditer(r'<(string|color|dimen|style|bool|integer)\s[^>]*name="([\w.]+)"', t): AAR_NAMES[m.group(1)].add(m.group(2))

# ---------------------------------------------------------------- writing
def write(path, text):
    path = RES + '/' + path
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f: f.write(text)

def values_file(path, items):
    write(path, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join('    ' + i + '\n' for i in items) + '</resources>\n')

# layouts put right by hand, where the code's look-ups say more than this script reads, are kept:
# timeline_view (TimeLinePlayerView casts its views' params to RelativeLayout's, time_line's to the
# FrameLayout's of timeLineView_container, and looks up background_view inside speed_select_view); a_key_protection_activity, protection_activity (their
# title bars are basic_title_layout, whose views the screens set; protection_activity's
# first, its list taking the height below; a_key_protection_activity's first, then in a ScrollView
# the protection switch with its word, the modes inside mode_container, which the code shows while protection is on, and the hub list, in its binding's order); prompy_tone_activity (a fragment
# container); recoding_fragment (the view types its binding casts to; time_text's start value, which
# the recorder parses; a bar on top with the back the fragment's onClick takes, and the hold-to-record
# picture); title_layout (BaseFragment's bar, one row: the back area with its picture, the
# title between, the right-hand word), tone_setting_default_layout (a bar that fits its content);
# root_dialog_layout (its callers tell the buttons apart by id; on a light panel, the buttons rows of a finger's height,
# the Right row and its picture, which nothing answers, hidden); cloud_order_activity (the title bar,
# basic_title_layout, is looked up inside cloud_buy_layout; it is the page's top, the failure
# panel with its retry hidden until a load fails; the Service picture in the bar's row, left of its right-hand control);
# doorbell_setting_activity (the fragment container; the fragment brings its own bar, so no bar above it);
# sub_device_item_layout (device_state_ll holds the offline time and help button); live_video_main,
# landscapelivevideocontrol (the status, tips, prompt and DAC panels are the layouts the screen
# binds; the middle, talk and PTZ panels it finds by id; the immersion fragment last, after the
# binding's views; the retry in connect_fail_view and the light and infrared choices, android:onClick;
# the video first (under BasicActivity's bar), at a height, the middle buttons (an include the binding finds on the
# root) under it, the rest in a ScrollView's RelativeLayout, as the screen casts their params to
# RelativeLayout's; the landscape controls (land_screen_rl), the record prompt, the old light and
# infrared panels and the weak alarm start hidden, as the screen shows them only on demand; the zoom
# picture too, which the screen shows for a camera that zooms; the immersion fragment over the
# whole screen, last, outside the ScrollView, and the zoom panel over it at the video's foot (the full-screen part's Zoom
# puts it at the screen's foot, clear of its controls); the quality switch a small key at
# the end; the recording's red dot and time in recording_rl, hidden until the screen records); new_message_list_item
# (vertical_line_tv sits in left_rl, whose params the adapter sets; answered / missed beside the title); alarm_strong_activity (the
# render view and snapshot sit in a RelativeLayout, whose params the reminder sets);
# send_log_item_layout (the row and its check box carry the ids SendLogFragment's clicks test);
# time_line_download_video_by_time_main (its save and delete buttons are the ImageViews the screen
# declares; another layout's save_video_iv is a plain View; they and the album tip start hidden); group_live_video_main (the DAC list and
# record prompt are the included layouts the screen casts, as in live_video_main; the camera switch
# row starts hidden: the code shows it only for a closed camera; the light choice, android:onClick;
# the four panes two by two in the video area's fixed height, which the screen reads as
# its portrait height, the rest under the middle buttons in a ScrollView, the parts shown on demand
# hidden, as in live_video_main); infrared_setting
# (the views its binding maps by id; the two choices' android:onClick); protection_list_layout (the row carries the id the protection
# view model's click tests; it fits its word); edit_hubiot_activity (the title bar is basic_title_layout, whose views
# the screen sets); user (the user tab's root is a ConstraintLayout: the ad slot's params are cast
# to its); activity_cruise_time_setting_layout, activity_detection_area_layout (the container types
# the code casts to; tv_time_point the AppCompatTextView it looks up); fragment_multiscreen_video_layout (the tiled view holds only the video tiles);
# activity_event_type_setting, activity_notice_time_layout, doorbell_setting_fragment (the row ids
# their click handlers switch on, on the binding's tagged views; the buzzer's tone rows start hidden, as only
# settingToneUIShow shows their group); one/two/three/four_video_layout (the
# pane buttons the grouping helpers act on by id, on the binding's tagged views; an empty
# pane's add button says so, with room to touch); hm_time_select_dialog
# (the title NormalBottomDialog sets in every bottom dialog); cruising_task_item_layout,
# more_select_dialog_layout (the ids the preset panel's click handlers switch on: more, edit, switch,
# one cruise, cancel). Each places its views one below another by hand, as place() below does for
# the generated ones; activity_capture_one: the scanner's bar on top (its close, once the camera is open,
# album, for adding and sharing, and flashlight), the camera's preview and the viewfinder over it filling the screen
# below, the explanation and "No qrcode" over its foot; timeline_view puts the video first (relayout_camera_bg, which the code
# sizes 16:9, holds the render view and what the code lays over it: the event picture, the no-video
# words, the play controls), then the tool bar and the day's texts, then the time line container,
# which the code sets above the bottom or download bar at the parent's bottom, and the event list in
# its place; the calendar, speed and filter panels the code opens on demand start hidden over it.
# message_layout_fragment: the bar (back, the month), the date row, the notice, the cloud
# purchase and the device / type menus on top; in the room left, the message list in its pull-to-refresh
# frame (header, list, footer), the no-message view, and over them the mask and the opened menu's list,
# hidden until a menu opens, right under the menus.
# device_config_main: DeviceConfigMainBinding looks its views up inside its two panels,
# the camera's (other_device_config) and the doorbell's (doorbell_device_config), which hold the
# same ids (infrared_light_status, status_lamp_layout, status_lamp_switch); the screen's other rows
# under them, in a ScrollView, and the position picker over its foot, hidden until its row is tapped.
# multi_light_time_view_layout: the light panel of the live screens and the white light
# screen, the ids its binding maps: a row per mode, its word, then its tick (shown by MultiLightTimeView
# for the chosen mode alone; the custom period's with its time, which white_light_on_time_group hides),
# the timer on / off as one choice, the time slot's word with its time and days beside its box, then
# Cancel and OK side by side; the texts and "Always on" that nothing fills or reads stay hidden.
# fragment_immersion_mode_layout, video_play_title_layout: the full-screen part, which live_video_main
# lays over the whole screen: its title row (back, the camera's name, play mode, settings) on top, the video under it,
# the zoom, its value and what the code shows on demand over the video, the controls in one row at the foot.
# main_layout: the tabs side by side in one bar at the screen's foot, the tab's page (content) in the
# height left above them.
# live_video_main: its root is root_layout, where switchPlayMode puts the light panel back.
# item_ai_album_layout: a day of the AI album: the time line (its mark, the line AlbumHomeViewHolder
# makes as high as the video and pictures) on the left; the day over its month beside the video, its play mark and
# length over it; under them the pictures in a row, the "more" tile last, its word on the tile (a finger on it taps
# the tile); ia_pic_more_next_iv, which nothing shows or taps, stays hidden.
# item_ai_album_video_layout: a day's video in its list, as wide and high as the list's pictures
# (a third of the row less 18 dp, 55:31), its play mark over it, the edit box under it.
# activity_multi_screen_group: the bar (back, the screen's title, New add) on top, the group list in the
# height left, the no-group picture and words in its middle; item_group_device_list: a group's name and its "more"
# over its four panes, two by two (16:9, as the multi screen's grid), each pane's word in the middle of its pane.
HAND_WRITTEN = {}
for n in ('timeline_view', 'a_key_protection_activity', 'protection_activity', 'prompy_tone_activity',
          'recoding_fragment', 'title_layout', 'tone_setting_default_layout', 'root_dialog_layout',
          'cloud_order_activity', 'doorbell_setting_activity', 'sub_device_item_layout',
          'live_video_main', 'landscapelivevideocontrol', 'new_message_list_item',
          'alarm_strong_activity', 'send_log_item_layout', 'time_line_download_video_by_time_main',
          'group_live_video_main', 'infrared_setting', 'protection_list_layout', 'edit_hubiot_activity',
          'user', 'activity_cruise_time_setting_layout', 'activity_detection_area_layout',
          'fragment_multiscreen_video_layout', 'activity_event_type_setting', 'activity_notice_time_layout',
          'doorbell_setting_fragment', 'one_video_layout', 'two_video_layout', 'three_video_layout',
          'four_video_layout', 'hm_time_select_dialog', 'cruising_task_item_layout',
          'more_select_dialog_layout', 'message_layout_fragment', 'activity_capture_one', 'device_config_main',
          'multi_light_time_view_layout', 'fragment_immersion_mode_layout', 'video_play_title_layout',
          'main_layout', 'item_ai_album_layout', 'item_ai_album_video_layout', 'activity_multi_screen_group',
          'item_group_device_list'):
    f = os.path.join(RES, 'layout', n + '.xml')
    if os.path.exists(f): HAND_WRITTEN[n] = open(f).read()
if os.path.isdir(RES): shutil.rmtree(RES)

# strings
# strings whose form the code parses: login_protocol holds the link markers |1..|2 and |3..|4,
# device_offline_tips3 the |1..|2 of DeviceOfflineHelp's link to network setup; the device settings
# put a 4G camera's remaining data into remaining_flow's ":%s" (or drop it)
STRING_TEXT = {'login_protocol': 'I have read and agree to the |1User Agreement|2 and |3Privacy Policy|4',
               'device_offline_tips3': 'If the Wi-Fi or its password has changed, |1set up the network again|2.',
               'remaining_flow': 'Remaining flow :%s',
               # BluetoothAddListAdapter's header formats the count into the string it picks
               'devices_ready_add': '%1$s devices ready to add', 'devices_being_added': '%1$s devices being added',
               'device_added_success': '%1$s devices added',
               # week days and the like that read as their ids' words
               'motion_setting_schedule_mon': 'Mon', 'motion_setting_schedule_tue': 'Tue', 'motion_setting_schedule_wed': 'Wed',
               'motion_setting_schedule_thu': 'Thu', 'motion_setting_schedule_fri': 'Fri', 'motion_setting_schedule_sat': 'Sat',
               'motion_setting_schedule_sun': 'Sun', 'motion_setting_dayly_schedule_everyday_text': 'Every day',
               'remove_btn': 'Remove', 'reset_pwd': 'Reset password', 'set_password_title': 'Set password',
               'select_other_way_add_label': 'Other ways to add',    # the add screens' link to the other ways
               'login_signin_btn': 'Sign in',    # the password page's title and button
               # the dialogs' common buttons (the tone delete confirm's Cancel)
               'add_device_label': 'Add device', 'cancel_btn': 'Cancel', 'ok_btn': 'OK', 'save_btn': 'Save', 'retry_btn': 'Retry', 'quit_btn': 'Quit',
               # words on the main paths that read as their ids': the tabs and device cards, the live and doorbell
               # screens (the quality switch's HD/SD), the messages' filters and event names, the camera settings
               'tabbar_find_tips': 'Discover', 'tabbar_store_tips': 'Store', 'tabbar_store_title': 'Store',
               'online_label': 'Online', 'offline_label': 'Offline', 'notification_setting_title': 'Settings',
               'device_move_setting_text': 'More', 'add_device_sub_device': '%1$s sub-devices',
               'form_item_label_devices_number': '%1$s devices',
               'streamer_qulity_label_hd': 'HD', 'streamer_qulity_label_vga': 'SD',
               'download_video_title': 'Download video', 'live_video_hold_talk': 'Hold to talk',
               'cruise_interval_minutes': 'min',    # the unit beside a wheel's minutes
               'message_all_devices_label': 'All devices', 'message_all_device_types_label': 'All types',
               'message_no_message_tips': 'No messages', 'message_no_device_tips': 'No devices',
               'doorbell_label': 'Doorbell', 'push_body_detected_alert_title': 'Person detected',
               'alarm_motion_detect_label': 'Motion detected', 'alarm_face_detect_label': 'Face detected',
               # put after a month's number or a price's "/" (a plan per month, or per year past 12 months)
               'calender_m': 'month', 'calender_y': 'year',
               'setting_switch_status_on': 'On', 'setting_switch_status_off': 'Off',
               'setting_device_id_label': 'Device ID: %1$s', 'setting_device_version_label': 'Firmware version: %1$s',
               'remaining_electricity': 'Battery: %1$s', 'unit_day': '%1$s days', 'speed_playback_smart_label': 'Smart',
               'infrared_setting_title': 'Night vision', 'status_light_switch_label': 'Status light',
               'white_light_setting_title': 'White light',
               # the doorbell's save prompt (the live screens' too, for a recording or a snapshot), a ring's status
               'capture_image_suc_tips': 'Picture saved to the album', 'client_save_video_suc_tips': 'Saved to the album',
               'alarm_type_result_missed': 'Missed', 'alarm_type_result_answer': 'Answered'}
def string_value(n):
    if n in STRING_TEXT: return STRING_TEXT[n]
    txt = xml_text(readable(n))
    k = FMT_ARGS.get(n, 0)
    if k == 1: txt += ' %1$s'
    elif k > 1: txt += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
    return txt
strings = ['<string name="app_name">Care Viewer</string>']
for n in sorted(REFS['string'] - {'app_name'}):
    strings.append('<string name="%s">%s</string>' % (n, string_value(n)))
values_file('values/strings.xml', strings)
# the paths the manifest's FileProvider shares: the app's files and caches, internal and external
write('xml/file_paths.xml', '<?xml version="1.0" encoding="utf-8"?>\n<paths>\n' + ''.join(
    '    <%s name="%s" path="."/>\n' % (t, t) for t in ('files-path', 'cache-path', 'external-path',
    'external-files-path', 'external-cache-path')) + '</paths>\n')

# colors
def color_value(n):
    l = n.lower()
    if 'transparent' in l or l.endswith('_tran') or 'translucent' in l: return '#00000000'
    if re.search(r'(^|_)white', l): return '#FFFFFF'
    if re.search(r'(^|_)black', l): return '#000000'
    if re.search(r'(^|_)red', l): return '#E53935'
    if re.search(r'(^|_)(gray|grey)', l): return '#9E9E9E'
    if re.search(r'(^|_)blue', l): return '#1E88E5'
    if re.search(r'(^|_)green', l): return '#43A047'
    m = re.search(r'(?:^|_)(?:color_?)?([0-9a-fA-F]{6})(?:$|_)', n)
    if m: return '#' + m.group(1).upper()
    if re.search(r'bg|background|back_?ground|window|page|layout|card|dialog', l): return hcol(n, 0xE0, 0xFF)
    if re.search(r'text|txt|font|title|tv|label|hint', l): return hcol(n, 0x10, 0x60)
    return hcol(n, 0x30, 0xC0)
values_file('values/colors.xml', ['<color name="%s">%s</color>' % (n, color_value(n)) for n in sorted(REFS['color'])])

# dimens
def dimen_value(n):
    l = n.lower()
    m = re.search(r'(\d+(?:_\d+)?)(?:_?(dp|dip|sp|px))?$', l) or re.search(r'(?:dp|sp|px)_?(\d+(?:_\d+)?)', l)
    num = float(m.group(1).replace('_', '.')) if m else None
    unit = 'sp' if (re.search(r'(^|_)sp|sp_?\d|text|font|txt|size_?\d*$', l) and 'space' not in l and 'spac' not in l) else 'dp'
    if 'px' in l and re.search(r'px_?\d|\dpx', l): unit = 'px'
    if num is None or num > 600:
        num = 14 if unit == 'sp' else 16
    s = ('%g' % num)
    return s + unit
values_file('values/dimens.xml', ['<dimen name="%s">%s</dimen>' % (n, dimen_value(n)) for n in sorted(REFS['dimen'])])

# arrays
def array_items(n):
    l = n.lower()
    if 'month' in l: return ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August',
                             'September', 'October', 'November', 'December']
    if 'week' in l: return ['Sunday', 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday']
    return ['%s %d' % (readable(n), i + 1) for i in range(ARRAY_LEN.get(n, 5))]
# arrays the code reads past five items: ProtectionViewModel names a hub's PIR and door sensor by item 5
ARRAY_LEN = {'infraredName': 6, 'magnetismName': 6}
values_file('values/arrays.xml', ['<string-array name="%s">%s</string-array>' % (n, ''.join('<item>%s</item>' % xml_text(x) for x in array_items(n)))
                                  for n in sorted(REFS['array'])])

# bools (the *_use_bgColor switches pick a background colour instead of an image: plain default false;
# the login pages lie on the window's light colour (the login_bg picture's login_layout has
# no height), so they take the colour's dark titles, not the picture's white)
BOOL_TRUE = {'login_use_bgColor'}
values_file('values/bools.xml', ['<bool name="%s">%s</bool>' % (n, str(n in BOOL_TRUE).lower()) for n in sorted(REFS['bool'])])

# styles
style_items = ['<style name="AppTheme" parent="Theme.AppCompat.Light.NoActionBar" />']
for n in sorted(REFS['style']):
    if n == 'AppTheme': continue
    if 'Anim' in n or 'anim' in n:
        style_items.append('<style name="%s"><item name="android:windowEnterAnimation">@android:anim/fade_in</item>'
                           '<item name="android:windowExitAnimation">@android:anim/fade_out</item></style>' % n)
    else:
        extra = '<item name="android:windowNoTitle">true</item><item name="windowNoTitle">true</item>'
        if 'NoBg' in n or 'Share' in n or 'KeyBoard' in n:
            extra += '<item name="android:windowBackground">@android:color/transparent</item>'
        if 'KeyBoard' in n:
            extra += '<item name="android:windowSoftInputMode">adjustResize</item>'
        style_items.append('<style name="%s" parent="Theme.AppCompat.Light.Dialog">%s</style>' % (n, extra))
values_file('values/styles.xml', style_items)

# ---------------------------------------------------------------- png / wav / anim
def png(w, h, rgba):
    raw = b''.join(b'\x00' + bytes(rgba) * w for _ in range(h))
    def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
def name_rgba(n):
    # a background whose name gives its colour ([alpha]rrggbb before _bg) takes it, over white, so text on it stays readable
    m = re.search(r'_([0-9a-f]{2})?([0-9a-f]{6})_bg$', n)
    if m: return tuple(255 - (255 - int(m.group(2)[i:i + 2], 16)) * int(m.group(1) or 'ff', 16) // 255 for i in (0, 2, 4)) + (255,)
    # a cloud package's border fills it: the grey its name gives (f7) for the others, the picked one's
    # blue (3978fb) as a light tint, so that its words stay readable
    m = re.fullmatch(r'pk_\w+_border_([0-9a-f]{6}|[0-9a-f]{2})_\d+_bg', n)
    if m: return name_rgba('x_%s_bg' % (m.group(1) * 3 if len(m.group(1)) == 2 else '60' + m.group(1)))
    h = hashlib.md5(n.encode()).digest()
    return (64 + h[0] // 2, 64 + h[1] // 2, 64 + h[2] // 2, 255)
def write_bin(path, data):
    path = RES + '/' + path
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f: f.write(data)

ANIM_LIST_DRAWABLES = set()    # filled by the layout pass (backgrounds that code casts to AnimationDrawable)
for n in sorted(REFS['drawable']): write_bin('drawable/%s.png' % n, png(24, 24, name_rgba(n)))
for n in sorted(REFS['mipmap']): write_bin('mipmap/%s.png' % n, png(24, 24, name_rgba(n)))
# the plain picture of an ImageView that the code leaves without one (missing art): a mid-grey square
PLACEHOLDER = 'missing_picture_placeholder'
write_bin('drawable/%s.png' % PLACEHOLDER, png(24, 24, (128, 128, 128, 255)))
# the picture of an image-only control (missing art), per state where the code switches
# it: a solid shape with the word for what it does ('@string/x': that string's text), drawn by
# tools/LabelPng.java; 'mipmap/x' for a mipmap, else a drawable. The controls of one screen differ in
# colour; a control's other state is a light tint of its colour
BACK_WORD = 'title_back_word'
PICTURE_WORDS = [
    # the live screens' buttons (LiveVideoActivity, GroupLiveVideoActivity1) and the NVR multiscreen's
    ('sound_off_selector', 'Sound off', 'C62828'), ('sound_on_selector', 'Sound on', 'EF9A9A'),
    ('immersion_speaker_colose_selector', 'Sound off', 'C62828'), ('immersion_speaker_open_selector', 'Sound on', 'EF9A9A'),
    ('recording_off_selector', 'Record', '1565C0'), ('recording_on_select', 'Recording', '90CAF9'),
    ('immersion_recording_selector', 'Record', '1565C0'), ('immersion_recording_on_selector', 'Recording', '90CAF9'),
    ('control_snapshot', 'Snapshot', 'EF6C00'), ('control_infrared', 'Infrared', '5D4037'), ('control_light', 'Light', 'F9A825'),
    ('light_one', 'Light 1 h', 'FFD54F'), ('light_three', 'Light 3 h', 'FFD54F'), ('light_six', 'Light 6 h', 'FFD54F'),
    ('light_ten', 'Light 10 h', 'FFD54F'), ('control_full_screen', 'Full screen', '6A1B9A'), ('control_gestures', 'Gestures', '78909C'),
    ('ptz', 'PTZ', '2E7D32'), ('ptz_selector', 'PTZ', 'A5D6A7'), ('mic', 'Talk', '00838F'), ('mic_selector', 'Talk', '80DEEA'),
    ('preset_select', 'Preset', 'AD1457'), ('preset_nomal', 'Preset', 'F48FB1'),
    ('mipmap/sensor', 'Sensors', '283593'), ('sensor_selector', 'Sensors', '9FA8DA'),
    ('control_hold_talk', '@string/live_video_hold_talk', '37474F'), ('control_up', 'Up', 'D500F9'), ('control_down', 'Down', '9E9D24'),
    ('control_zoom', 'Zoom', '000000'),
    # the live screen's title row: its settings and its play mode (two-lens cameras)
    ('control_live_settings', 'Settings', '4E342E'), ('control_play_mode', 'Play mode', '1B5E20'),
    # the PTZ panel's marks of the directions the rocker turns (shown for those the camera supports, or
    # the one pushed), the marks of the camera's network (NetworkStatusCallback: Wi-Fi strength, wired, 4G signal),
    # the cloud page's title picture and its customer service button (ServerIconHelper), the group screen's add preset
    ('control_turn_up', '\u2191', '4A148C'), ('control_turn_down', '\u2193', '827717'), ('control_turn_left', '\u2190', '006064'),
    ('control_turn_right', '\u2192', 'BF360C'), ('mipmap/wifi_there', 'Wi-Fi strong', '2E7D32'), ('wifi_two', 'Wi-Fi fair', '9E9D24'),
    ('wifi_one', 'Wi-Fi weak', 'C62828'), ('cable_line', 'Wired', '455A64'),
    *[('mipmap/network_%d' % k, '4G signal %d/5' % k, c) for k, c in zip(range(1, 6), ('C62828', 'EF6C00', '9E9D24', '558B2F', '2E7D32'))],
    ('control_cloud_title', 'Cloud', '0277BD'), ('control_service', 'Service', '00695C'), ('control_add_preset', 'Add preset', 'AD1457'),
    ('intercom_selector', '@string/long_press_intercom', '00838F'), ('mipmap/intercom_speed_select', '@string/long_press_intercom', '80DEEA'),
    # the playback tool bar (TimeLinePlayerView) and its calendar
    ('replay_selector', 'Back 30 s', '2E7D32'), ('hm_replay_30_selected', 'Back 30 s', 'A5D6A7'),
    ('play_video_selector', 'Play', '1565C0'), ('pause_video_selector', 'Pause', '90CAF9'),
    ('forward_selector', 'Forward 30 s', 'AD1457'), ('hm_forward_30_selected', 'Forward 30 s', 'F48FB1'),
    ('hm_mute_off', 'Sound on', 'EF9A9A'), ('hm_mute_on', 'Sound off', 'C62828'), ('hm_speed', 'Speed', '5D4037'),
    ('hm_timeline_menu_off', 'Event list', '00838F'), ('hm_timeline_menu_on', 'Time line', '80DEEA'),
    ('control_filter', 'Filter', 'EF6C00'), ('hm_zoom_in', 'Zoom in', '283593'), ('hm_zoom_out', 'Zoom out', '9FA8DA'),
    ('control_previous_month', 'Previous month', '9E9D24'), ('control_next_month', 'Next month', 'D500F9'),
    # the sign-in buttons (OtherLoginManager)
    ('sign_in_wechat', '@string/wechat', '1AAD19'), ('sign_in_qq', 'QQ', '12B7F5'), ('sign_in_sina', 'Sina Weibo', 'E6162D'),
    ('sign_in_google', 'Google', '4285F4'), ('sign_in_twitter', 'Twitter', '14171A'),
    # the device tab's add button and a camera card's buttons (DeviceListFragmentV2, DeviceListAdapterV2)
    ('control_add_device', '@string/add_device_label', '2E7D32'), ('control_add_a_device', 'Add a device', '1565C0'), ('control_messages', 'Messages', 'C62828'),
    ('mipmap/device_no_open_cloud', '@string/cloud_storage', 'EF6C00'), ('mipmap/device_open_cloud', '@string/cloud_storage', 'FFCC80'),
    ('control_data_traffic', '@string/camera_data_recharge', '5D4037'), ('control_feed', 'Feed', 'F9A825'),
    ('control_rules', 'Rules', 'AD1457'), ('control_control', 'Control', '00838F'),
    ('mipmap/device_ic_set', '@string/notification_setting_title', '6A1B9A'),
    ('mipmap/device_ic_more', '@string/device_move_setting_text', 'CE93D8'),
    # a recorded prompt tone's "more" (PromptToneSettingAdapter), a Bluetooth camera's name edit (BluetoothAddListAdapter)
    ('control_more', 'More', '6A1B9A'), ('control_edit_name', '@string/setting_device_name', '1565C0'),
    # the back picture of a title bar where the code sets none
    (BACK_WORD, 'Back', '1565C0'),
    # the title bar's right-hand picture (BasicActivity.setRightImg) and the camera alert
    # screen's row arrows (CameraAlertSettingActivity), each what a tap does there
    ('mipmap/ic_share', 'Share', '00695C'), ('mipmap/nav_ic_refresh', 'Refresh', '4527A0'), ('store_refresh', 'Refresh', '3949AB'),
    ('mipmap/wifi_list_refresh', 'Refresh', '5E35B1'), ('mipmap/scan_qr_img', 'Scan QR code', 'BF360C'),
    ('control_alarm_time', 'Time settings', '00695C'), ('control_detection_area', 'Detection area', '4527A0'),
    ('control_sensitivity', 'Sensitivity', 'BF360C'), ('control_prompt_tone', 'Prompt tone', '558B2F'),
    ('control_repeat_count', 'Repeat count', '8D6E63'), ('control_alarm_notification', 'Notifications', '0277BD'),
    # and the event settings' other row arrows (EventTypeSettingActivity; its first five share the above)
    ('control_face_manage', 'Face management', 'AD1457'), ('control_stay_time', 'Stay time', '00838F'),
    ('control_detection_type', 'Detection type', '6A1B9A'), ('control_broadcast_task', 'Broadcast task', 'EF6C00'),
    ('control_gesture_call', '@string/gesture_call', '2E7D32'),
    # the web pages' bar: QueryFlowActivity's purchase history and the close (zanwei)
    ('control_purchase_history', 'Purchase history', '00695C'), ('control_close', 'Close', 'C62828'),
    # the scanner's bar (CaptureOneActivity): a code from a picture of the album, the flashlight
    ('control_code_from_album', 'Album', '6A1B9A'), ('control_flashlight', 'Flashlight', 'F9A825'),
    # and the doorbells' bars: the message list's settings (DoorbellMessageActivity), the videos' playback (DoorbellVideoActivity)
    ('mipmap/doorbell_setting', 'Settings', '4E342E'), ('mipmap/doorbell_replay', 'Playback', '2E7D32'),
    # the AI album's settings and calendar (AIAlbumActivity); the mark of a picked choice (the
    # prompt tone list's, the playback speed panel's); a camera's picture before its snapshot comes in,
    # which opens its live view where it is tapped (ApDirectDeviceActivityEx, LiveImageManager)
    ('control_album_settings', 'Settings', '6A1B9A'), ('control_album_calendar', 'Calendar', '00838F'),
    ('control_picked', '\u2713', '2E7D32'),
    ('control_buy_cloud', 'Buy cloud storage', 'EF6C00'),    # the message tab's cloud purchase (statistics_icon)
    # a camera's picture before its snapshot: a video's frame (16:9), so that a pane that crops it to its own shape shows it whole
    ('mipmap/demo_video_thumbnail', 'Camera view', '37474F', '256x144'), ('mipmap/list_doorbell_default_img', 'Doorbell view', '455A64'),
    # the live screen's zoom panel (ChangeVideoZoomView: blue while it takes touches), the landscape bar's
    # rocker (on while open, grey while the camera can't turn) and buzzer, a group pane's reconnect, the range
    # download's cancel, delete and save (TimelineDownLoadVideoByTimeActivity)
    ('add_video_zoom_icon', 'Zoom +', '283593'), ('add_video_zoom_icon_bule', 'Zoom +', '1565C0'),
    ('minus_video_zoom_icon', 'Zoom -', '9E9D24'), ('minus_video_zoom_icon_bule', 'Zoom -', '0277BD'),
    ('land_control_image_off', 'Rocker', '2E7D32'), ('land_control_image_on', 'Rocker', 'A5D6A7'),
    ('mipmap/land_control_image_unenable', 'Rocker', 'BDBDBD'), ('control_buzzer', 'Buzzer', 'C62828'),
    ('control_reconnect', 'Reconnect', 'EF6C00'), ('control_cancel_download', 'Cancel', '455A64'),
    ('control_delete_video', 'Delete', 'C62828'), ('control_save_video', 'Save', '2E7D32'),
    # the doorbell live screen's buttons (visual_doorbell DoorbellVideoActivity.setEnable): sound, record,
    # speak, snapshot and the voice picked, each grey while the code makes it not clickable
    ('mipmap/sound_select', 'Sound on', 'EF9A9A'), ('mipmap/sound_mute', 'Sound off', 'C62828'),
    ('mipmap/sound_select_notclick', 'Sound on', '9E9E9E'), ('mipmap/sound_mute_notclick', 'Sound off', '9E9E9E'),
    ('mipmap/screen_recording_nomal', 'Record', '1565C0'), ('mipmap/screen_recording_nomal_notclick', 'Record', '9E9E9E'),
    ('mipmap/speak_icon_nomal', 'Speak', '00838F'), ('mipmap/speak_icon_select', 'Speaking', '80DEEA'),
    ('mipmap/close_speak_icon', 'End call', '4DD0E1'), ('mipmap/speak_icon_nomal_notclick', 'Speak', '9E9E9E'),
    ('mipmap/screenshot_icon_select', 'Snapshot', 'EF6C00'), ('mipmap/screenshot_icon_nomal', 'Snapshot', '9E9E9E'),
    ('mipmap/voice_icon_namal', '@string/original_sound', '6A1B9A'), ('mipmap/uncle_sound_icon', '@string/uncle_sound', '6A1B9A'),
    ('mipmap/loli_sound', '@string/loli_sound', '6A1B9A'), ('mipmap/man_sound', '@string/man_sound', '6A1B9A'),
    ('mipmap/woman_sound', '@string/women_sound', '6A1B9A'), ('mipmap/voice_icon_img', 'Voice', '9E9E9E'),
    # the register page's agreement box, ticked and not (its words stand beside it)
    ('control_box_ticked', '\u2713', '2E7D32'), ('control_box_unticked', ' ', '9E9E9E'),
    # the full screen's intercom (ImmersionModeFragment): held, it talks; let go, it is the intercom again
    ('doorbell_speak_icon_select', 'Speaking', 'B0BEB3'), ('video_select_speak_selector', 'Intercom', '4E6453'),
    # the tone recorder's hold-to-record (RecordingFragment), grey while playback disables it
    ('control_hold_record', 'Hold to record', 'C62828'), ('control_hold_record_off', 'Hold to record', '9E9E9E'),
    # the light panels' mark of the picked mode (MultiLightTimeView, the white light screen)
    ('mipmap/select', '\u2713', '2E7D32'),
]
import subprocess
subprocess.run(['java', os.path.join(os.path.dirname(os.path.abspath(__file__)), 'LabelPng.java')], check=True, text=True,
               input=''.join('%s/%s.png\t%s\t%s%s\n' % (RES, n if '/' in n else 'drawable/' + n, c,
                                                        string_value(w[8:]) if w.startswith('@string/') else w, ''.join('\t' + x for x in size))
                             for n, w, c, *size in PICTURE_WORDS))
for n in ('check_week_box_selector', 'checkbox_selector'):    # the button AccountRegisterFragment gives its agreement box
    os.remove('%s/drawable/%s.png' % (RES, n))
    write('drawable/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
          '    <item android:state_checked="true" android:drawable="@drawable/control_box_ticked"/>\n'
          '    <item android:drawable="@drawable/control_box_unticked"/>\n</selector>\n')
write('drawable/control_record_selector.xml', '<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
      '    <item android:state_enabled="false" android:drawable="@drawable/control_hold_record_off"/>\n'
      '    <item android:drawable="@drawable/control_hold_record"/>\n</selector>\n')

def wav(seconds=0.1, rate=8000):
    data = b'\x00\x00' * int(seconds * rate)
    return b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate * 2, 2, 16) + \
        b'data' + struct.pack('<I', len(data)) + data
for n in sorted(REFS['raw']): write_bin('raw/%s.wav' % n, wav())

def anim_xml(n):
    l = n.lower(); d = 'android:duration="200"'
    hdr = '<?xml version="1.0" encoding="utf-8"?>\n'
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    if 'rotate' in l:
        return hdr + '<rotate %s %s android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%%" android:pivotY="50%%" android:repeatCount="infinite" android:interpolator="@android:anim/linear_interpolator"/>\n' % (ns, d)
    if 'shake' in l:
        return hdr + '<translate %s %s android:fromXDelta="0" android:toXDelta="10" android:repeatCount="3" android:repeatMode="reverse"/>\n' % (ns, d)
    out = bool(re.search(r'(^|_)out($|_)', l))
    axis, sign = None, 1
    if re.search(r'bottom|(^|_)up(_|$)|menu|drop|alarm_prompt', l): axis, sign = 'Y', 1
    elif 'top' in l: axis, sign = 'Y', -1
    elif 'right' in l or 'list_fragment' in l: axis, sign = 'X', 1
    elif 'left' in l: axis, sign = 'X', -1
    elif 'slide' in l or 'translate' in l: axis, sign = 'Y', 1
    if axis and 'alpha' not in l:
        a, b = ('0', '%d%%p' % (100 * sign)) if out else ('%d%%p' % (100 * sign), '0')
        return hdr + '<translate %s %s android:from%sDelta="%s" android:to%sDelta="%s"/>\n' % (ns, d, axis, a, axis, b)
    a, b = ('1.0', '0.0') if out else ('0.0', '1.0')
    return hdr + '<alpha %s %s android:fromAlpha="%s" android:toAlpha="%s"/>\n' % (ns, d, a, b)
for n in sorted(REFS['anim']): write('anim/%s.xml' % n, anim_xml(n))

# ---------------------------------------------------------------- styleables / attrs
GETTER_FMT = {'getColor': 'color', 'getColorStateList': 'color|reference', 'getDimension': 'dimension',
              'getDimensionPixelSize': 'dimension', 'getDimensionPixelOffset': 'dimension', 'getLayoutDimension': 'dimension',
              'getInt': 'integer', 'getInteger': 'integer', 'getBoolean': 'boolean', 'getFloat': 'float',
              'getString': 'string', 'getText': 'string', 'getNonResourceString': 'string', 'getResourceId': 'reference',
              'getDrawable': 'reference|color', 'getFraction': 'fraction'}
STYLEABLE = OrderedDict()   # name -> OrderedDict(attr -> format)
for n in sorted(REFS['styleable']):
    if '_' not in n: STYLEABLE.setdefault(n, OrderedDict())
for rel, sites in REF_SITES.items():
    code = files[rel].code
    for pos, t, n in sites:
        if t != 'styleable' or '_' not in n: continue
        sty, attr = n.split('_', 1)
        fn, op = enclosing_call(code, pos)
        fmt = GETTER_FMT.get((fn or '').split('.')[-1], 'reference|string|color|dimension|integer|boolean')
        STYLEABLE.setdefault(sty, OrderedDict())[attr] = fmt
# styleables read by index only: attrs named in index order (aapt orders them by attr id = name order here)
INDEXED = {'MicCallTabView': [('tabBackground', 'reference'), ('tabName', 'string'), ('tabSrc', 'reference')],
           'LiveVideoBottomTabView': [('tabName', 'string'), ('tabSrc', 'reference')]}
for sty, lst in INDEXED.items():
    if sty in STYLEABLE and not STYLEABLE[sty]:
        STYLEABLE[sty] = OrderedDict(lst)
attr_defs = {}
for sty, attrs in STYLEABLE.items():
    for a, f in attrs.items():
        if a in AAR_ATTRS: continue
        attr_defs.setdefault(a, f)
attr_items = ['<attr name="%s" format="%s"/>' % (a, f) for a, f in sorted(attr_defs.items())]
for sty, attrs in STYLEABLE.items():
    attr_items.append('<declare-styleable name="%s">%s</declare-styleable>' % (sty, ''.join('<attr name="%s"/>' % a for a in attrs)))
values_file('values/attrs.xml', attr_items)

# ---------------------------------------------------------------- public.xml (fixed ids)
pub = []
# aapt v1 aborts unless attr is type 0x01 ("First type is not attr!"); the given R puts anim there, so the
# anim ids are not pinned (no code reads com.torrelia.carepro.resourcesmodule.R.anim).
for t in sorted(set(FIXED) - {'anim'}):
    for n, v in sorted(FIXED[t], key=lambda x: x[1]):
        pub.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, v))
values_file('values/public.xml', pub)

# ================================================================ layouts
class Node:
    def __init__(self, cls, id=None, tag=None, include=None):
        self.cls, self.id, self.tag, self.include = cls, id, tag, include
        self.children = []; self.attrs = OrderedDict(); self.height = self.width = None; self.auto_id = self.label = self.stemmed = False

def norm(s): return s.replace('_', '').lower()
ID_BY_NORM = defaultdict(list)
for i in sorted(REFS['id']): ID_BY_NORM[norm(i)].append(i)  # sorted: the same choice on every run
def field_to_id(field, prefer=()):
    c = ID_BY_NORM.get(norm(field), [])
    for p in prefer:
        if p in c: return p
    return c[0] if c else None

MULTI = set('''android.widget.LinearLayout android.widget.RelativeLayout android.widget.FrameLayout android.widget.TableLayout
android.widget.TableRow android.widget.GridLayout android.widget.RadioGroup android.widget.AbsoluteLayout android.widget.ViewFlipper
android.widget.ViewAnimator android.view.ViewGroup androidx.constraintlayout.widget.ConstraintLayout
androidx.constraintlayout.motion.widget.MotionLayout androidx.appcompat.widget.LinearLayoutCompat androidx.cardview.widget.CardView
androidx.coordinatorlayout.widget.CoordinatorLayout com.google.android.material.appbar.AppBarLayout androidx.appcompat.widget.Toolbar
com.google.android.flexbox.FlexboxLayout androidx.drawerlayout.widget.DrawerLayout android.widget.TabHost android.widget.TabWidget
com.google.android.material.card.MaterialCardView androidx.appcompat.widget.ActionMenuView'''.split())
SINGLE = set('''android.widget.ScrollView android.widget.HorizontalScrollView androidx.core.widget.NestedScrollView
com.scwang.smartrefresh.layout.SmartRefreshLayout com.scwang.smart.refresh.layout.SmartRefreshLayout
androidx.swiperefreshlayout.widget.SwipeRefreshLayout'''.split())
ABSTRACT_SUB = {'android.view.ViewGroup': 'android.widget.FrameLayout', 'android.widget.CompoundButton': 'android.widget.CheckBox',
                'android.widget.AbsListView': 'android.widget.ListView', 'android.widget.AdapterView': 'android.widget.ListView',
                'android.widget.AbsSeekBar': 'android.widget.SeekBar', 'android.widget.AbsSpinner': 'android.widget.Spinner',
                'androidx.constraintlayout.widget.ConstraintHelper': 'androidx.constraintlayout.widget.Group'}
def container_kind(fq):
    if not fq: return 'none'
    for c in super_chain(fq):
        if c in MULTI: return 'multi'
        if c in SINGLE: return 'single'
    last = super_chain(fq)[-1]
    if last not in CLASSES and last.endswith('ScrollView'): return 'single'
    if last not in CLASSES and re.search(r'(Layout|Group)$', last) and 'Wheel' not in last and not last.startswith('android'):
        return 'multi'
    return 'none'

def view_class(fq, where):
    """fqn usable as an XML element (substitutes abstract framework classes)."""
    if not fq: return 'android.widget.TextView'
    fq = ABSTRACT_SUB.get(fq, fq)
    if fq in CLASSES:
        c = CLASSES[fq]
        if c['abstract']:
            REPORT['abstract view class in layout'].append('%s (%s)' % (fq, where))
        elif 'AttributeSet' not in c['sf'].code:
            REPORT['view class without (Context, AttributeSet) constructor'].append('%s (%s)' % (fq, where))
    return fq

LAYOUT_SRC = {}    # layout -> how derived
LAYOUTS = {}       # layout -> root Node (or merge)

# ---------------------------------------------------------------- binding classes
BINDINGS = {}     # binding class fqn -> dict(layout, file, kind)
for rel, sf in files.items():
    if '/databinding/' not in '/' + rel or not rel.endswith('Binding.java'): continue
    lays = [n for _, t, n in REF_SITES.get(rel, []) if t == 'layout']
    if not lays: continue
    from collections import Counter as _C
    lay = _C(lays).most_common(1)[0][0]
    kind = 'db' if re.search(r'extends\s+(?:[\w.]+\.)?ViewDataBinding\b', sf.code) else 'vb'
    BINDINGS[sf.pkg + '.' + sf.name] = dict(layout=lay, rel=rel, kind=kind, sf=sf)
LAYOUT_BINDINGS = defaultdict(list)
for fq, b in BINDINGS.items(): LAYOUT_BINDINGS[b['layout']].append(fq)

def binding_layout(simple_or_fq, sf):
    fq = resolve_type(simple_or_fq, sf)
    if fq in BINDINGS: return BINDINGS[fq]['layout']
    for k, b in BINDINGS.items():
        if k.split('.')[-1] == simple_or_fq.split('.')[-1]: return b['layout']
    return None

def parse_vb(fq):
    b = BINDINGS[fq]; sf = b['sf']; code = sf.code
    m = re.search(r'public\s+(?:final\s+)?([\w.]+)\s+getRoot\s*\(', code)
    root_t = resolve_type(m.group(1), sf) if m else None
    merge = bool(re.search(r'inflate\s*\(\s*[\w.]*R\.layout\.\w+\s*,\s*parent\s*\)', code)) and \
        not re.search(r'inflate\s*\(\s*[\w.]*R\.layout\.\w+\s*,\s*parent\s*,\s*false\s*\)', code)
    bm = re.search(r'public\s+static\s+\w+\s+bind\s*\(\s*(?:@\w+\s+)?View\s+(\w+)\s*\)', code)
    start = bm.end() if bm else 0
    sites = [(p, n) for p, t, n in REF_SITES.get(b['rel'], []) if t == 'id' and p > start]
    kids = OrderedDict(); var_id = {}
    for k, (p, n) in enumerate(sites):
        end = sites[k + 1][0] if k + 1 < len(sites) else len(code)
        seg = code[p:end]
        mm = re.search(r'(?:([\w.]+(?:<[^>]*>)?)\s+(\w+)\s*=\s*)?(?:\(\s*([\w.]+)\s*\)\s*)?(?:ViewBindings\s*\.\s*)?(?:\w+\s*\.\s*)?(?:findChildViewById|findViewById)\b', seg)
        t = None; var = None
        if mm:
            t = mm.group(3) or mm.group(1); var = mm.group(2)
            if t in ('final', 'return', 'else'): t = mm.group(3)
        if var: var_id[var] = n
        fqt = resolve_type(t, sf) if t else None
        if n not in kids or (fqt and kids[n][0] in (None, 'android.view.View')):
            kids[n] = [fqt, None]
    for mm in re.finditer(r'(\w+)\s*\.\s*bind\s*\(\s*(?:\(\s*\w+\s*\)\s*)?(\w+)\s*\)', code[start:]):
        cls, var = mm.group(1), mm.group(2)
        if var in var_id and cls.endswith('Binding'):
            lay = binding_layout(cls, sf)
            if lay: kids[var_id[var]][1] = lay
    return root_t, merge, kids

def impl_file(fq):
    b = BINDINGS[fq]
    rel = b['rel'][:-len('.java')] + 'Impl.java'
    return files.get(rel)

def parse_db(fq):
    b = BINDINGS[fq]; isf = impl_file(fq)
    if not isf:
        return None
    code = isf.code
    includes = {}   # idx -> (parent, layout)
    for m in re.finditer(r'setIncludes\s*\(\s*(\d+)\s*,\s*new\s+String\s*\[\s*\]\s*\{([^}]*)\}\s*,\s*new\s+int\s*\[\s*\]\s*\{([^}]*)\}\s*,\s*new\s+int\s*\[\s*\]\s*\{([^}]*)\}', code):
        par = int(m.group(1)); names = re.findall(r'R\.layout\.(\w+)', m.group(4)); idxs = [int(x) for x in re.findall(r'\d+', m.group(3))]
        for nm, ix in zip(names, idxs): includes[ix] = (par, nm)
    vwid = {}
    for p, t, n in REF_SITES.get(isf.rel, []):
        if t != 'id': continue
        mm = re.match(r'\s*,\s*(\d+)\s*\)', code[p + len(code[p:].split(n, 1)[0]) + len(n):])
        if mm: vwid[int(mm.group(1))] = n
    types = {}
    for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*bindings\s*\[\s*(\d+)\s*\]', code):
        i = int(m.group(2)); t = resolve_type(m.group(1), isf)
        if t == 'android.view.View' and i in types: continue
        types[i] = t
    vb_inc = {}
    for m in re.finditer(r'([\w.]+Binding)\s*\.\s*bind\s*\(\s*\(\s*(?:android\.view\.)?View\s*\)\s*bindings\s*\[\s*(\d+)\s*\]', code):
        lay = binding_layout(m.group(1), isf)
        if lay: vb_inc[int(m.group(2))] = lay
    m = re.search(r'mapBindings\s*\([^,]*,[^,]*,\s*(\d+)', code)
    count = int(m.group(1)) if m else (max(list(types) + [0]) + 1)
    # field names of the base class, in constructor order
    fields = {}
    sm = re.search(r'super\s*\(\s*bindingComponent\s*,\s*root\s*,', code)
    base = b['sf'].code
    pm = re.search(r'protected\s+\w+\s*\(\s*Object\s+\w+\s*,\s*View\s+\w+\s*,\s*int\s+\w+\s*,?([^)]*)\)', base)
    if sm and pm:
        args, _ = call_args(code, code.index('(', sm.start()))
        params = [re.findall(r'(\w+)\s*$', p.strip())[0] for p in pm.group(1).split(',') if p.strip()]
        for a, pn in zip(args[3:], params):
            mm = re.search(r'bindings\s*\[\s*(\d+)\s*\]', a)
            if mm: fields[int(mm.group(1))] = pn
    return dict(includes=includes, vwid=vwid, types=types, vb_inc=vb_inc, count=count, fields=fields, impl=isf.rel)

def pick_container(root, kids_nodes):
    """root Node gets the children; single-child roots get one multi-child container."""
    if kids_nodes and root.cls in ('android.view.View', 'View'):
        # the binding casts its root only to View: a plain vertical layout holds the views
        root.cls = 'LinearLayout'; root.attrs['android:orientation'] = 'vertical'
    k = container_kind(root.cls)
    if k == 'multi':
        root.children.extend(kids_nodes); return root
    if k == 'single':
        inner = None
        for n in kids_nodes:
            # a view the code looks up by id is a row of its own, which the code may hide: it holds
            # no other rows
            if n.include is None and container_kind(n.cls) == 'multi' and not n.id:
                inner = n; break
        if inner is None:
            inner = Node('LinearLayout'); inner.attrs['android:orientation'] = 'vertical'
        else:
            kids_nodes = [n for n in kids_nodes if n is not inner]
        root.children.append(inner); inner.children.extend(kids_nodes)
        return inner
    if kids_nodes:
        REPORT['root cannot hold children (children dropped)'].append('%s: %s' % (root.cls, ', '.join(n.id or n.tag or n.include or '?' for n in kids_nodes)))
    return root

def build_vb(fq, name):
    root_t, merge, kids = parse_vb(fq)
    nodes = []
    for i, (t, inc) in kids.items():
        if inc:
            nodes.append(Node(None, id=i, include=inc))
        else:
            nodes.append(Node(view_class(t, name), id=i))
    if merge:
        root = Node('merge'); root.children = nodes; return root
    root = Node(view_class(root_t or 'android.widget.FrameLayout', name))
    # the root may itself be looked up under an id; it is the binding root, nothing to add
    pick_container(root, nodes)
    return root

def build_db(fq, name):
    d = parse_db(fq)
    b = BINDINGS[fq]
    if d is None:
        REPORT['data binding without Impl (views by field name, untagged)'].append(fq)
        base = b['sf'].code
        pm = re.search(r'protected\s+\w+\s*\(\s*Object\s+\w+\s*,\s*View\s+\w+\s*,\s*int\s+\w+\s*,?([^)]*)\)', base)
        nodes = []
        for p in (pm.group(1).split(',') if pm else []):
            p = p.strip()
            if not p: continue
            t, f = p.rsplit(None, 1)
            i = field_to_id(f)
            if t.endswith('Binding'):
                lay = binding_layout(t, b['sf'])
                if lay: nodes.append(Node(None, id=i, include=lay)); continue
            nodes.append(Node(view_class(resolve_type(t, b['sf']), name), id=i))
        root = Node('android.widget.LinearLayout', tag='layout/%s_0' % name)
        root.attrs['android:orientation'] = 'vertical'
        pick_container(root, nodes)
        return root
    types, vwid, incs = d['types'], d['vwid'], d['includes']
    root = Node(view_class(types.get(0) or 'android.widget.LinearLayout', name), tag='layout/%s_0' % name)
    if root.cls == 'android.widget.LinearLayout': root.attrs['android:orientation'] = 'vertical'
    byidx = {0: root}
    idxs = sorted(set(types) | set(vwid) | set(incs) | set(d['vb_inc']))
    for i in idxs:
        if i == 0: continue
        fid = field_to_id(d['fields'][i]) if i in d['fields'] else None
        if i in incs:
            byidx[i] = Node(None, id=fid, include=incs[i][1])
        elif i in d['vb_inc']:
            byidx[i] = Node(None, id=vwid.get(i) or fid, include=d['vb_inc'][i])
        elif i in vwid:
            byidx[i] = Node(view_class(types.get(i), name), id=vwid[i])
        else:
            byidx[i] = Node(view_class(types.get(i), name), tag='binding_%d' % i, id=fid)
    parents = {p for p, _ in incs.values()}
    top = []
    for i in idxs:
        if i == 0: continue
        if i in incs and incs[i][0] != 0: continue
        top.append(byidx[i])
    cont = pick_container(root, top)
    if 0 in parents and cont is not root:
        REPORT['include of a single-child root is not a direct child'].append(name)
    for i, (p, _) in sorted(incs.items()):
        if p == 0: continue
        par = byidx.get(p)
        if par is None or container_kind(par.cls) == 'none':
            REPORT['include parent not a ViewGroup'].append('%s: %s' % (name, i)); root.children.append(byidx[i]); continue
        if par.tag is None and par is not root:
            par.tag = 'binding_%d' % p
        par.children.append(byidx[i])
    return root

for name, fqs in LAYOUT_BINDINGS.items():
    fqs = sorted(fqs, key=lambda f: (BINDINGS[f]['kind'] != 'db', -len(BINDINGS[f]['sf'].code)))
    fq = fqs[0]
    if len(fqs) > 1:
        REPORT['layout with several binding classes (first used)'].append('%s: %s' % (name, ', '.join(fqs)))
    if BINDINGS[fq]['kind'] == 'db':
        LAYOUTS[name] = build_db(fq, name); LAYOUT_SRC[name] = 'impl'
    else:
        LAYOUTS[name] = build_vb(fq, name); LAYOUT_SRC[name] = 'binding'
    if len(fqs) > 1 and BINDINGS[fq]['kind'] == 'vb':
        have = {n.id for n in LAYOUTS[name].children}
        for other in fqs[1:]:
            if BINDINGS[other]['kind'] != 'vb': continue
            _, _, kids = parse_vb(other)
            for i, (t, inc) in kids.items():
                if i not in have:
                    target = LAYOUTS[name]
                    target.children.append(Node(None, id=i, include=inc) if inc else Node(view_class(t, name), id=i))

# ---------------------------------------------------------------- layouts found from their users (no binding class)
LOOKUP_FN = r'(?:findViewById|getView|internalFindViewById|findViewByIdCompat|requireViewById|getViewOrNull)'
HELPER_TYPES = {'setText': 'android.widget.TextView', 'setTextColor': 'android.widget.TextView', 'setTextColorRes': 'android.widget.TextView',
                'setImageResource': 'android.widget.ImageView', 'setImageDrawable': 'android.widget.ImageView',
                'setImageBitmap': 'android.widget.ImageView', 'setChecked': 'android.widget.CheckBox',
                'setProgress': 'android.widget.ProgressBar', 'setMax': 'android.widget.ProgressBar', 'setRating': 'android.widget.RatingBar'}
def decl_type(code, var, sf, extra_codes=()):
    for c in (code,) + tuple(extra_codes):
        m = re.search(r'(?:var|val)\s+' + var + r'\s*:\s*([\w.]+)', c)
        if m: return m.group(1)
        m = re.search(r'([\w.]+)(?:<[^<>;=()]*>)?\s+' + var + r'\s*[;=,)]', c)
        if m and m.group(1) not in ('return', 'new', 'else', 'case', 'this', 'final', 'static', 'private', 'public', 'protected', 'throw'):
            return m.group(1)
        # one of several fields declared together: `private ImageView a, b, c;`
        m = re.search(r'(?:private|protected|public|final|static)\s+([\w.]+)\s+(?:\w+\s*,\s*)+' + var + r'\s*[;,]', c)
        if m: return m.group(1)
    return None

def infer_type(sf, pos, extra_codes=()):
    code = sf.code
    ls = code.rfind('\n', 0, pos) + 1
    le = code.find('\n', pos); le = len(code) if le < 0 else le
    before = code[max(ls - 200, 0):pos]; after = code[pos:le + 1]
    idtok = re.match(r'[\w.]+', code[pos:]).group(0)
    m = re.search(LOOKUP_FN + r'\s*<\s*([\w.]+)\s*>\s*\(\s*(?:\w+\s*,\s*)?$', before)
    if m: return m.group(1), True
    m = re.search(r'\(\s*([\w.]+)\s*\)\s*(?:\(\s*)?[\w.()]*?' + LOOKUP_FN + r'\s*\(\s*(?:\w+\s*,\s*)?$', before)
    lookup = re.search(LOOKUP_FN + r'\s*\(\s*(?:\w+\s*,\s*)?$', before)
    if m and lookup: return m.group(1), True
    if lookup:
        am = re.match(re.escape(idtok) + r'\s*\)\s*(?:!!)?\s*as\??\s+([\w.]+)', after)
        if am: return am.group(1), True
        # declared / assigned variable
        dm = re.search(r'(?:(?:var|val)\s+(\w+)\s*(?::\s*([\w.]+)\??)?|([\w.]+)(?:<[^<>;=()]*>)?\s+(\w+)|(\w+))\s*=\s*[^=;]*$', code[ls:pos])
        if dm:
            if dm.group(2): return dm.group(2), True
            if dm.group(3) and dm.group(3) not in ('return', 'else'): return dm.group(3), True
            var = dm.group(1) or dm.group(5)
            if var:
                t = decl_type(code, var, sf, extra_codes)
                if t: return t, True
        return None, True
    hm = re.search(r'\.\s*(\w+)\s*\(\s*$', before)
    if hm and hm.group(1) in HELPER_TYPES: return HELPER_TYPES[hm.group(1)], True
    if hm and hm.group(1) in ('addOnClickListener', 'addChildClickViewIds', 'setGone', 'setVisible', 'setOnClickListener',
                              'setBackgroundRes', 'setBackgroundColor', 'setEnabled', 'setAlpha', 'setTag'):
        return None, True
    return None, False

UNITS = defaultdict(list)   # unit key -> rels
for rel in files:
    if rel in FIXED_R: continue
    key = re.sub(r'_\.(java|kt)$', '', rel)
    key = re.sub(r'\.(java|kt)$', '', key)
    UNITS[key].append(rel)
binding_rels = {b['rel'] for b in BINDINGS.values()} | {b['rel'][:-5] + 'Impl.java' for b in BINDINGS.values()}

H_IDS = defaultdict(OrderedDict)    # layout -> id -> type fqn (None = default)
H_LOOKUP = defaultdict(set)         # layout -> ids looked up as views
ANIM_BG = set()                     # ids whose background code casts to AnimationDrawable
SOLE = {}
def add_id(lay, i, t, lookup, sole=True):
    cur = H_IDS[lay].get(i)
    if cur is None or cur in ('android.view.View', 'android.widget.TextView'):
        if t or i not in H_IDS[lay]: H_IDS[lay][i] = t
    if lookup and sole: H_LOOKUP[lay].add(i)

UNIT_IDS = {}
PRIMARY = {}                      # unit -> the layout it sets as its content view
CTOR_LAYOUTS = defaultdict(set)   # class simple name -> layouts passed to its constructor
for key, rels in UNITS.items():
    if any(r in binding_rels for r in rels): continue
    lay_sites = []; id_sites = []
    for rel in rels:
        sf = files[rel]
        others = tuple(files[o].code for o in rels if o != rel)
        for pos, t, n in REF_SITES.get(rel, []):
            if t == 'layout':
                lay_sites.append((rel, pos, n))
                fn, op = enclosing_call(sf.code, pos)
                if fn:
                    base = fn.split('.')[-1]
                    if base[:1].isupper() and resolve_type(base, sf) in CLASSES:
                        CTOR_LAYOUTS[resolve_type(base, sf)].add(n)
            elif t == 'id':
                ty, lk = infer_type(sf, pos, others)
                fq = resolve_type(ty, sf) if ty else None
                if ty and not fq: REPORT['unresolved view type'].append('%s in %s' % (ty, rel))
                id_sites.append((rel, pos, n, fq, lk))
        for m in re.finditer(r'\(\s*AnimationDrawable\s*\)\s*(\w+)\s*\.\s*(?:getBackground|getDrawable)|(\w+)\s*\.\s*(?:background|drawable)\s+as\s+AnimationDrawable|(\w+)\s+as\s+AnimationDrawable', sf.code):
            var = m.group(1) or m.group(2) or m.group(3)
            # the two-step form: `val d = view.background` ... `d as AnimationDrawable`
            vm = re.search(r'va[lr]\s+' + var + r'\s*=\s*(\w+)\s*\.\s*background\b', sf.code)
            if vm: var = vm.group(1)
            for mm in re.finditer(r'\b' + var + r'(?:\s*:\s*[\w.?]+)?\s*=\s*[^;\n]*?R\.id\.(\w+)', sf.code):
                ANIM_BG.add(mm.group(1))
    UNIT_IDS[key] = id_sites
    if not lay_sites:
        continue
    SOLE[key] = len({n for _, _, n in lay_sites}) == 1
    primary = explicit = None
    for rel, pos, n in lay_sites:
        code = files[rel].code
        fn, _ = enclosing_call(code, pos)
        fdecl = code.rfind('fun ', 0, pos); jdecl = max(code.rfind('public ', 0, pos), code.rfind('protected ', 0, pos))
        head = code[max(fdecl, jdecl, 0):pos]
        if (fn and fn.split('.')[-1] in ('setContentView', 'EActivity', 'EFragment', 'EViewGroup')) or \
                (not fn and re.search(r'(?i)(layoutid|layoutres|contentview|getlayout)\w*\s*\(', head) and len(head) < 300):
            explicit = n; break
    primary = explicit or lay_sites[0][2]
    if explicit: PRIMARY[key] = explicit
    for rel, pos, n, fq, lk in id_sites:
        code = files[rel].code
        before = code[max(0, pos - 200):pos]
        recv = re.search(r'([\w)\]!?]+)\s*\.\s*' + LOOKUP_FN + r'\s*(?:<[^<>]*>)?\s*\(\s*$', before)
        bare = lk and (not recv or recv.group(1) in ('this', 'activity', 'requireActivity()', 'getActivity()', 'window', 'getWindow()'))
        near = None
        for r2, p2, l2 in lay_sites:
            if r2 == rel and p2 < pos: near = l2
        if SOLE[key]:
            add_id(primary, n, fq, lk, True); continue
        ok_near = bool(lk and recv and not bare)
        add_id(primary, n, fq, lk, bool(bare and explicit) or (near == primary and ok_near))
        if near and near != primary: add_id(near, n, fq, lk, ok_near)
# subclasses with no layout of their own look their views up in the layout their base class sets
for fq, c in CLASSES.items():
    key = re.sub(r'\.(java|kt)$', '', c['file'])
    if key in PRIMARY or not UNIT_IDS.get(key): continue
    cur, hops = c, 0
    sup = resolve_type(cur.get('super'), files[cur['file']]) if cur.get('super') else None
    while sup in CLASSES and hops < 10:
        cur = CLASSES[sup]
        k2 = re.sub(r'\.(java|kt)$', '', cur['file'])
        if k2 in PRIMARY:
            for rel, pos, n, t, lk in UNIT_IDS[key]: add_id(PRIMARY[k2], n, t, lk, True)
            break
        sup, hops = resolve_type(cur.get('super'), files[cur['file']]) if cur.get('super') else None, hops + 1
# classes whose layout is handed to their constructor elsewhere
for fq, lays in CTOR_LAYOUTS.items():
    key = re.sub(r'\.(java|kt)$', '', CLASSES[fq]['file'])
    key = re.sub(r'_$', '', key)
    for rel, pos, n, t, lk in UNIT_IDS.get(key, []):
        for lay in lays: add_id(lay, n, t, lk, len(lays) == 1)

def tree_ids(node, seen_layouts=()):
    out = set()
    if node.id: out.add(node.id)
    if node.include and node.include in LAYOUTS and node.include not in seen_layouts:
        out |= tree_ids(LAYOUTS[node.include], seen_layouts + (node.include,))
    for c in node.children: out |= tree_ids(c, seen_layouts)
    return out

def find_container(root):
    q = [root]
    while q:
        n = q.pop(0)
        if n.cls == 'merge' or (n.include is None and container_kind(n.cls) == 'multi'): return n
        q.extend(c for c in n.children if c.include is None)
    return None

def h_node(i, t, lay):
    n = Node(view_class(t or 'android.widget.TextView', lay), id=i)
    return n

n_extra = 0
for lay in sorted(REFS['layout']):
    if lay in LAYOUTS:
        root = LAYOUTS[lay]
        have = tree_ids(root)
        extra = [i for i in H_IDS.get(lay, {}) if i in H_LOOKUP[lay] and i not in have]
        if extra:
            cont = find_container(root)
            if cont is None:
                REPORT['ids looked up in a binding layout without room'].append('%s: %s' % (lay, ', '.join(extra)))
            else:
                for i in extra: cont.children.append(h_node(i, H_IDS[lay][i], lay)); n_extra += 1
        continue
    root = Node('android.widget.LinearLayout'); root.attrs['android:orientation'] = 'vertical'
    if lay in H_IDS:
        LAYOUT_SRC[lay] = 'heuristic'
        for i, t in H_IDS[lay].items():
            root.children.append(h_node(i, t, lay))
    else:
        LAYOUT_SRC[lay] = 'empty'
    LAYOUTS[lay] = root

# layouts that data binding expects by tag (included through sIncludes, or listed by a DataBinderMapperImpl)
DB_TAGGED = set()
for fq, b in BINDINGS.items():
    if b['kind'] == 'db':
        d = parse_db(fq)
        if d: DB_TAGGED |= {l for _, l in d['includes'].values()}
for rel in files:
    if rel.endswith('DataBinderMapperImpl.java'):
        DB_TAGGED |= {n for _, t, n in REF_SITES.get(rel, []) if t == 'layout'}
for lay in sorted(DB_TAGGED):
    r = LAYOUTS.get(lay)
    if r is not None and r.cls != 'merge' and not r.tag:
        r.tag = 'layout/%s_0' % lay
        if LAYOUT_SRC.get(lay) not in ('impl',):
            REPORT['data-binding layout without a binding Impl (root tagged only)'].append(lay)

# ---------------------------------------------------------------- views the screens' code needs that the look-ups above miss
# Handlers named only from layouts (android:onClick), each on a view of the panel its code
# shows; ids, types and start states that a job's code uses and the look-ups do not show.
# layout -> [(key: an id or binding tag, or None for the root, what to do)]
#   'onClick': handler (a plain View becomes a TextView; a word where the code sets none)
#   'id', 'cls', 'attrs', 'include': that view's id, class, extra attributes, or an include in its place
#   'size': its width and height (one size for both, or a (width, height) pair)
#   'add': child views [(class, id, word[, (width, height) taking the width left])]; 'nest': the ids of the layout moved into this view
#   'refs': the views a Group shows and hides, as its name and the code that drives it tell (with them
#   it goes into a ConstraintLayout of its own where its parent is none); 'gone': it starts hidden
#   'drop': a stray copy of a view that the code looks up elsewhere goes; key '@layout/x': the include of x
#   'bar': BasicActivity's title bar (basic_title_layout as title_layout) first in this view
SIGN_IN = {i: {'size': 'wrap_content', 'attrs': {'android:src': '@drawable/sign_in_' + p, 'android:contentDescription': w}} for i, p, w in (
    ('wechat_login', 'wechat', '@string/wechat'), ('qq_login', 'qq', 'QQ'), ('sina_login', 'sina', 'Sina Weibo'),
    ('google_login', 'google', 'Google'), ('twitter_login', 'twitter', 'Twitter'))}
JUMP = {'android:minHeight': '48dp', 'android:gravity': 'center', 'android:paddingStart': '12dp', 'android:paddingEnd': '12dp',
        'android:textColor': '@color/title_bar_control'}    # the web page bar's Jump, a word in the bar's right-hand colour
WEB_BAR = [('jump', {'gone': True, 'attrs': JUMP}), ('loading_faild_layout', {'nest': ['refresh_loading'], 'gone': True}),
           ('back_layout', {'nest': ['back_img']}), ('back_img', {'attrs': {'android:src': '@drawable/' + BACK_WORD}}),
           ('right_layout', {'nest': ['jump', 'purchase_history', 'zanwei']}),
           ('purchase_history', {'gone': True}), ('title_layout', {'nest': ['back_layout', 'title_content', 'right_layout']}),
           ('card_number_not_operator_layout', {'nest': ['non_cooperative_tv'], 'gone': True})]    # the web pages' one-row bar
# the password shows as dots as it is typed
LOGIN_FIELDS = [('send_area_code_tv', {'word': '@string/send_verify_code_btn_label'}), ('delect_password', {'gone': True}),
                ('password_et', {'attrs': {'android:hint': '@string/set_password_title', 'android:inputType': 'textPassword'}}),
                ('verify_code', {'attrs': {'android:hint': 'Verification code'}})]
DIALOG_BUTTON = {'android:minHeight': '48dp', 'android:gravity': 'center_vertical'}
WHITE_LIGHT_ON_TIME = {'refs': 'custom_time_period_layout,custom_time_period,custom_time_period_content,custom_time_period_iv'}
VIEW_RULES = {
    # the old six-row light panel (LiveVideoActivity, GroupLiveVideoActivity1): a row per choice;
    # the lamp timer runs for hours (ZoneTimeCallback). Each row is one line a finger
    # can tap: its word (textView1, 3, ...), then its second text and its mark (light_open_1_iv, ...)
    'light_setting': [r for k, (row, tap, word) in enumerate((
                          ('light_open_1', 'openLight1', 'Light on 1 hour'), ('light_open_3', 'openLight3', 'Light on 3 hours'),
                          ('light_open_6', 'openLight6', 'Light on 6 hours'), ('light_open_10', 'openLight10', 'Light on 10 hours'),
                          ('light_auto', 'setLightAuto', 'Auto'), ('light_ir', 'setLightIR', 'Infrared')))
                      for r in ((row, {'cls': 'LinearLayout', 'onClick': tap, 'size': ('match_parent', 'wrap_content'),
                                       'nest': ['textView%d' % (2 * k + 1), 'textView%d' % (2 * k + 2), row + '_iv'],
                                       'attrs': {'android:orientation': 'horizontal', 'android:gravity': 'center_vertical',
                                                 'android:minHeight': '48dp'}}),
                                ('textView%d' % (2 * k + 1), {'word': word, 'size': ('0dp', 'wrap_content'),
                                                              'attrs': {'android:layout_weight': '1'}}),
                                ('textView%d' % (2 * k + 2), {'word': '', 'size': 'wrap_content'}))] + [
                      # shown over the live screen's controls: it hides them with a background
                      (None, {'attrs': {'android:background': '@color/white'}})],
    # MultiLightSettingActivityEx looks view1..view4 up inside the old panel; view5/6 are auto and IR
    'multi_light_setting_layout': [('old_multi_light_setting', {'cls': 'LinearLayout', 'nest': [
        'view1', 'light_open_1_iv', 'view2', 'light_open_3_iv', 'view3', 'light_open_6_iv', 'view4',
        'light_open_10_iv', 'view5', 'light_auto_iv', 'view6', 'light_ir_iv']}),
                                   ('view1', {'word': 'Light on 1 hour'}), ('view2', {'word': 'Light on 3 hours'}),
                                   ('view3', {'word': 'Light on 6 hours'}), ('view4', {'word': 'Light on 10 hours'}),
                                   ('view5', {'onClick': 'setLightAuto', 'word': 'Auto'}),
                                   ('view6', {'onClick': 'setLightIR', 'word': 'Infrared'}),
                                   # the panel's own ticks, time and group, which the screen looks up in it;
                                   # nothing taps "Option"
                                   ] + [(i, {'drop': True}) for i in ('custom_time_period_content', 'white_light_on_time_group',
                                         'new_light_auto_iv', 'custom_time_period_iv', 'new_light_ir_iv', 'option_layout')],
    # the live screens' sheet of a light time slot, on a clear window: a panel of its own holding
    # Edit, then Cancel, each a finger's height; the rest nothing there fills or taps
    'multi_light_item_dialog': [(None, {'attrs': {'android:background': '@color/white'}}), ('cancel', {'drop': True}),
                                (None, {'add': [('TextView', 'cancel', 'Cancel')]})] + [
        (i, {'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center'}}) for i in ('edit_multi_light', 'cancel')] + [
        ('edit_multi_light', {'word': 'Edit'})] + [
        (i, {'gone': True}) for i in ('chege_name', 'select_layout', 'traffic_tips_title', 'content', 'shut_down', 'container_view')],
    'ap_setting_watting': [('select_other_tv', {'onClick': 'selectOtherWay'}),
                           ('connect_failed_group', {'refs': 'failed_iv,failed_title_tv,failed_tips1_tv,failed_tips2_tv,failed_tips3_tv,retry_btn', 'gone': True})],
    # an event without a video shows its picture: the play button goes, the disabled seek bar stays
    'message_detail_video_view': [('play_video_group', {'refs': 'playBtn'})],
    # AddSelectDeviceTypeActivity1's onClick switches on the four rows (binding: scan 4, qr 6, ap 5, lan 7)
    'activity_add_select_device_type': [
        ('binding_4', {'id': 'scan_add_layout', 'onClick': 'onClick', 'add': [('TextView', None, 'Scan to add')]}),
        ('binding_5', {'id': 'ap_hotspot_addition_layout', 'onClick': 'onClick', 'add': [('TextView', None, 'Add by device hotspot')]}),
        ('binding_6', {'id': 'qr_code_addition_layout', 'onClick': 'onClick', 'add': [('TextView', None, 'Add by QR code')]}),
        ('binding_7', {'id': 'lan_addition_layout', 'onClick': 'onClick', 'add': [('TextView', None, 'Add on the local network')]})],
    # AddDeviceTypeSection's header and item holders
    # a group's title is a row, not the list's height, so the types show under it
    'add_device_type_grouping_title': [(None, {'size': ('match_parent', 'wrap_content'), 'add': [('TextView', 'device_name', None)]})],
    'device_type_item': [(None, {'add': [('ImageView', 'device_type_icon', None), ('TextView', 'device_type_text', None),
                                         ('TextView', 'iot_type', None)]})],
    # ApDirectDeviceActivityEx finds the battery view inside the status bar
    # the rows it opens playback, messages (with the count badge) and settings from hold their words
    'device_list_item_layout': [('visual_doorbell_status', {'include': 'visual_doorbell_status'}),
                                ('back_see_layout', {'add': [('TextView', None, 'Playback')], 'attrs': {'android:minHeight': '48dp'}}),
                                ('alarm_message_layout', {'nest': ['device_message_icon', 'red_icon'], 'add': [('TextView', None, 'Messages')]}),
                                ('setting_layout', {'add': [('TextView', None, '@string/setting')], 'attrs': {'android:minHeight': '48dp'}})],
    # PresetFragment's onClick: the recovery area corrects the position, the other opens the editor
    'no_cruise_support_layout': [('binding_1', {'id': 'direction_recovery_view', 'word': 'Correct position'}),
                                 ('binding_2', {'id': 'edit_preset_view', 'word': 'Edit presets'})],
    # PresetFragment's onClick: the settings icon of a camera with cruise opens the edit menu, whose
    # entries (binding: confirm 1, delete 2, cancel 3) correct the position, open the editor, close
    'preset_fragment': [('binding_2', {'id': 'reset_setting_icon', 'attrs': {'android:src': '@mipmap/live_video_setting'}})],
    'preset_edit_dialog_layout': [('binding_1', {'id': 'position_correction_tv', 'word': 'Correct position'}),
                                  ('binding_2', {'id': 'preset_edit_tv', 'word': 'Edit presets'}),
                                  ('binding_3', {'id': 'cancel', 'word': 'Cancel'})],
    # UserFragment's onClick: the bind-phone dialog's cancel (binding 1) closes it, to_binding (2) opens the binding screen
    'bind_phone_number_dialog': [('binding_1', {'id': 'cancel', 'word': 'Cancel'}), ('binding_2', {'id': 'to_binding', 'word': 'Bind'})],
    # PresetEditActivity's onViewClick: watch (1), edit (right, 2), delete (left, 3)
    'preset_edit_item_layout': [('binding_1', {'id': 'watch_preset_iv'}), ('binding_2', {'id': 'edit_preset_iv'}),
                                ('binding_3', {'id': 'delete_preset'})],
    # CloudVideoFragment holds the sign-in slot as a RelativeLayout (it adds the ad view there)
    'time_line_not_cloud_service': [('cloud_sign_in_layout', {'cls': 'RelativeLayout'})],
    # BasicActivity's setContentView(true, ...) is the custom-title frame: the content
    # brings its bar (the 'bar' rules below), and BasicActivity sets that one's back and save through title_layout
    # and, as basic_activity's below, its content frame takes the screen's height (the scanner's preview, the album's list)
    'basic_custom_title_activity': [('back_btn', {'drop': True}), ('content_layout1', {'size': 'match_parent'})],
    # ProtectionViewModel matches a row tap on the item's root
    'protection_item_layout': [(None, {'id': 'protection_item'})],
    # ShareByAccountActivity shows the confirm panel after a lookup
    'share_account_layout': [('share_confirm_bg', {'attrs': {'android:visibility': 'gone'}}),
                             ('share_confirm_layout', {'attrs': {'android:visibility': 'gone'}})],
    # OtherLoginManager.setupThirdPartyLogin shows Google only in the Google Play build, and Twitter never;
    # each sign-in (MainLoginFragment names its platform) shows a solid picture of its own colour with its name (PICTURE_WORDS)
    'other_login_layout': [(i, dict(SIGN_IN[i], gone=True)) for i in ('google_login', 'twitter_login')] +
                          [(i, SIGN_IN[i]) for i in ('qq_login', 'sina_login', 'wechat_login')] +
                          [(i, {'gone': True}) for i in ('fb_login', 'quick_login')],    # never shown
    # shown only on failure: QRAddWaitingActivity's tips and retry, CheckVersionActivity's "got it"
    'qrcode_network_configuration': [('connect_fail_tips', {'attrs': {'android:visibility': 'gone'}}),
                                     ('retry_btn', {'attrs': {'android:visibility': 'gone'}})],
    'check_version_layout': [('update_log', {'onClick': 'viewReleaseNote', 'word': 'Release note'}),
                             ('confirm_know_btn', {'attrs': {'android:visibility': 'gone'}})],
    # PresetPositionViewModle enables Save only from the name watcher
    'add_preset_dialog_layout': [('save_btn', {'attrs': {'android:enabled': 'false'}, 'word': 'Save'})],
    # DeviceSettingActivity shows the face row and the AI package's days through ai_cloud_service_group
    # and the buy button through not_ai_cloud_group: groups act on the views of their ConstraintLayout
    'device_setting_layout_activity': [
        ('ai_cloud_layout', {'cls': 'androidx.constraintlayout.widget.ConstraintLayout', 'nest': [
            'not_ai_cloud_group', 'ai_cloud_service_group', 'cloud_service_buy_btn', 'face_manage_layout',
            'ai_progressBar05_id', 'ai_cloud_storage_surplus', 'ai_cloud_package_name', 'due_time']}),
        ('ai_cloud_service_group', {'attrs': {'app:constraint_referenced_ids':
            'face_manage_layout,ai_progressBar05_id,ai_cloud_storage_surplus,ai_cloud_package_name,due_time'}}),
        ('not_ai_cloud_group', {'attrs': {'app:constraint_referenced_ids': 'cloud_service_buy_btn'}}),
        ('face_manage_layout', {'word': 'Face management'}),
        # and the offline part (network setup, delete) only for an offline device it owns
        ('device_offline_layout', {'gone': True})],
    # the official account's code, which the image loader fits to the view, is shown large enough to scan
    'qr_code_official_account_activity': [('qr_code_img', {'size': '240dp'})],
    # the share code as wide as the screen, a square from the square picture the code sets
    'share_qrcode_layout': [('qrcode_iv', {'size': ('match_parent', 'wrap_content'), 'attrs': {'android:adjustViewBounds': 'true'}})],
    # the code a camera reads as wide as qrcode_bg, whose side margins QRAddShowCodeActivity sets (55 dp, 0 dp
    # when a tap enlarges the code), square; Next after the code and its tip
    'new_qr_add_show_code': [(None, {'nest': ['next_btn']}),
                             ('qrcode_bg', {'size': ('0dp', '16dp'), 'attrs': {
                                 'app:layout_constraintLeft_toLeftOf': 'parent', 'app:layout_constraintRight_toRightOf': 'parent',
                                 'android:layout_marginLeft': '55dp', 'android:layout_marginRight': '55dp'}}),
                             ('qrcode_iv', {'size': ('0dp', 'wrap_content'), 'attrs': {
                                 'android:adjustViewBounds': 'true', 'app:layout_constraintLeft_toLeftOf': '@id/qrcode_bg',
                                 'app:layout_constraintRight_toRightOf': '@id/qrcode_bg'}})],
    # TimeLineEventAdapter looks the row's views up inside item_view, the row it taps and highlights
    'timeline_list_item': [('item_view', {'cls': 'LinearLayout', 'nest': [
        'event_icon_iv', 'event_type_tv', 'event_createtime_tv', 'event_duration_tv', 'select_box']}),
                           # a picture that the image loader fills has a thumbnail's size of its
                           # own, or the loader fits the fetched picture to the placeholder's: a 16:9 event
                           # picture in the rows of a list, a face in a cell of a four-column grid
                           ('event_icon_iv', {'size': ('160dp', '90dp')})],
    'face_manage_item': [('profile_photo_iv', {'size': '96dp'})],
    'face_capture_item': [('face_iv', {'size': '96dp'})],
    # and an event's faces stand beside each other in their horizontal list (EventMessageDetailsActivity)
    'event_message_face_item_layout': [(None, {'size': ('wrap_content', 'wrap_content'), 'attrs': {'android:layout_marginEnd': '8dp'}}),
                                       ('round_image_view', {'size': '96dp'})],
    # AlertSettingActivity hides filter_humanoid_layout for a device without motion detection and
    # shows it while motion is on: the row of the humanoid filter, under the (PIR) motion switch;
    'alert_setting_activity': [('motion_layout', {'cls': 'LinearLayout', 'nest': ['motion_item_text', 'motion_switch', 'filter_humanoid_layout']}),
                               ('filter_humanoid_layout', {'nest': ['filter_humanoid_switch']}),
                               # and hides the tamper and stay rows of a device without them
                               ('forced_demolition_alarm_layout', {'nest': ['setting_anti_theft_alarm_tv', 'damage_alert_button']}),
                               ('stay_alert_layout', {'nest': ['stay_alert_title', 'stay_alert_button', 'stay_alert_prompt']}),
                               ('motion_switch', {'word': 'Motion (PIR) detection'}),
                               ('filter_humanoid_switch', {'word': 'Humanoid filter'})],
    # the Groups the code shows and hides, with the views they stand for: a feeder's feed
    # button (DeviceListAdapterV2); the playback page's no-cloud, no-card and offline parts, which
    # CloudVideoFragment shows, and the card part's open-cloud views
    'item_ipc_device': [('feedControlGp', {'refs': 'feedControlIv,feedControlTv'}),
                        ('liveIv', {'size': ('match_parent', '180dp')})],    # the camera's snapshot, whole and wide enough to see
    'cloud_video_fragment': [('not_cloud_layout_group', {'refs': 'not_cloud_layout', 'gone': True}),
                             ('not_tfcard_layout_group', {'refs': 'not_tfcard_layout', 'gone': True}),
                             ('time_line_offline_device_layout_group', {'refs': 'time_line_offline_device_layout', 'gone': True})],
    'not_tfcard_layout': [('card_open_cloud_group', {'refs': 'cloud_opening,not_cloud_tips_layout,not_open_cloud_service,not_open_cloud_service_prompt'})],
    # SearchSubDeviceActivity shows search_failure_group while it searches, start_search_group (the
    # failure and the button that searches again) when the search ends
    'activity_add_subdevice': [
        ('search_failure_group', {'refs': 'add_sub_device_searching,add_sub_device_move,radar_view_layout,radar_view,countdown_time,search_radar_view_icon'}),
        ('start_search_group', {'refs': 'not_subdevice_found_tv,add_subdevice_failure_tips1,add_subdevice_failure_tips2,add_subdevice_failure_tips3,research_btn', 'gone': True})],
    'activity_search_device': [
        ('search_failure_group', {'refs': 'add_sub_device_searching,add_sub_device_move,radar_view_layout,radar_view,countdown_time'}),
        ('start_search_group', {'refs': 'not_subdevice_found_tv,add_failure_tips1,add_failure_tips2,add_failure_tips3,research_btn', 'gone': True})],
    'activity_choose_message': [('noMessageGroup', {'refs': 'noMessageIV,noMessageRoot,noMessageTV'})],
    'activity_custom_time': [('hasDataAddCustomTimeGroup', {'refs': 'hasDataAddTimeBtn,hasDataAddTimeIV,hasDataAddTimeTV'}),
                             ('addCustomTimeGroup', {'refs': 'addCustomTimeRoot,addCustomTimeIv,addCustomView,addCustomIV,addCustomTimeBtn'})],
    'activity_gateway_and_iot_setting_layout': [('time_zone_group', {'refs': 'time_zone_icon,time_zone_layout,time_zone_title_tv,time_zone_tv', 'gone': True})],
    'new_give_camera_name': [('time_zone_group', {'refs': 'time_zone,time_zone_title'}),
                             # the naming screens' bar (back, the title they write) on top, not under the list
                             ('@layout/basic_title_layout', {'drop': True}), (None, {'bar': True})],
    'activity_gateway_hubiot_details_layout': [('iot_electricity_layout', {'refs': 'iot_electricity_tv'})],
    # the gateway screen's bar is one row, as high as its controls
    # (the title area, a plain View, spans the row between back and more, no higher than they are)
    'gateway_iot_layout_title': [(None, {'size': ('match_parent', 'wrap_content')}), ('title_layout', {'size': ('0dp', '0dp')})],
    # the face screens' bar: the back picture lies in the back area that the list screen takes taps on
    'base_title_layout': [('back_layout', {'nest': ['back_btn', 'back_tv'], 'attrs': {'android:orientation': 'horizontal'}})],
    # the cloud page's failure panel, with its retry, shows only when a load fails (CloudBuyActivity's handleMsg)
    'cloud_buy_layout': [('load_fail_layout', {'nest': ['reset_loading'], 'gone': True})],
    'activity_multi_screen_group': [('noMultiScreenGroup', {'refs': 'noMultiScreenIv,noMultiScreenTv'})],
    # the empty state's add button lies in the panel the code shows when there are no channels
    'activity_nvr_subdevice_list': [('nvr_subdevice_layotu_group', {'refs': 'nvr_subdevice_list'}),
                                    ('not_subdevice_layout', {'nest': ['add_subdevice_button'], 'attrs': {'android:orientation': 'vertical'}})],
    # the settings' remove row says so (the code names it only for a shared device), a row high
    'base_device_setting_activity': [('remove_device', {'word': 'Remove device', 'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center_vertical'}})],
    # the motion alarm's switches say what they switch, a row high; the stray back picture
    # (AlarmSettingActivity has BasicActivity's bar and never uses back_img) stays hidden
    'motion_alarm_setting_layout': [('back_img', {'gone': True})] + [(i + '_switch', {'word': w, 'attrs': {'android:minHeight': '48dp'}}) for i, w in (
        ('motion_detect', 'Motion detection'), ('human_detect', 'Human detection'), ('face_detect', 'Face detection'),
        ('buzzer', 'Buzzer'), ('lightingAlarm', 'Light alarm'))],
    # the sound, vibration and style options under the strong reminder switch
    'activity_strong_reminder_layout': [('strong_reminder_group', {'refs': 'remind_model_actv,remind_model_view,voice_text,voice_switch,voice_switch_view,'
        'vibration_tv,vibration_switch,vibration_switch_view,banners_remind_image,banners_remind_radio,banners_remind_tv,'
        'strong_reminder_image,full_screen_remind_radio,full_screen_remind_tv'})],
    'bottom_dailog_item_layout': [('content_layout_group', {'refs': 'content_layout,item_text_tv'})],
    'low_battery_setting_item_layout': [('content_group', {'refs': 'content_layout,item_text'})],
    'change_video_zoom_view': [('change_video_zoom_control_group', {'refs': 'change_video_zoom_control_root,change_video_zoom_control_top,'
        'change_video_zoom_control_view,change_video_zoom_control_frame'}),
        # a word that takes no tap of its own: a finger on it reaches the panel, whose tap closes it (onClickOutSide)
        (None, {'add': [('TextView', 'change_video_zoom_close', 'Close')]}),
        ('change_video_zoom_close', {'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center'}})],
    # the package pages' confirm (PackageBuyActivity buys the picked package, PackageSettingActivity goes on)
    **{lay: [('plConformTv', {'word': 'Confirm', 'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center'}})]
       for lay in ('activity_package_list_layout', 'activity_package_setting_layout')},
    'cloud_title_layout': [('right_btn_group', {'refs': 'right_btn,right_text'})],
    'basic_title_layout': [('right_text', {'word': 'Save'})],    # one-key protection shows it to save and names it nowhere
    'device_list_more_select': [('cloug_group', {'refs': 'cloud_but,cloud_iv,cloud_text'}), ('share_but_group', {'refs': 'share_but,share_iv,share_text'})],
    # the buzzer row waits for LiveVideoActivity, which shows it for a camera with a buzzer (the group screen never does)
    'live_video_bottom_media_ctrl_panel': [('video_ic_buzzer_group', {'refs': 'video_ic_buzzer_layout,video_ic_buzzer_iv,video_ic_buzzer_tv', 'gone': True}),
                                           ('video_ic_buzzer_layout', {'word': 'Buzzer', 'attrs': {'android:minHeight': '48dp'}})],
    'dird_details_item_layout': [('item_group', {'refs': 'dird_name,similarity_tv,details_tv'}),
                                 ('warning_group', {'refs': 'warning_im,error_correction'})],
    'hubiot_list_item_layout': [('item_group', {'refs': 'hub_iot_type_name,hub_iot_name,hub_iot_status,hubiot_item_arrow'})],
    'fragment_device_list_v2': [('noneDeviceGroup', {'refs': 'noneDeviceIv,noneDeviceView,noneContentTv,noneAddDeviceBtn'}),
                                ('noticeBoardGroup', {'refs': 'noticeBoardView,noticeIconIv,noticeTv,noticeBtn', 'gone': True}),
                                # DeviceListFragmentV2: the logo, multi-screen and add buttons in a row on top, then the
                                # notice and the empty state; the list in the refresh layout, which pulls to refresh and takes the
                                # height left, so the list scrolls in it; the popup ad that nothing here fills starts hidden
                                (None, {'add': [('android.widget.LinearLayout', 'deviceTitleBar', None)]}),
                                ('deviceTitleBar', {'attrs': {'android:orientation': 'horizontal', 'android:gravity': 'center_vertical'},
                                                    'nest': ['careLogo', 'titleView', 'multiScreenBtn', 'addIconIv']}),
                                ('careLogo', {'size': 'wrap_content', 'word': '@string/app_name'}),
                                ('titleView', {'size': ('0dp', 'wrap_content'), 'attrs': {'android:layout_weight': '1'}}),
                                ('multiScreenBtn', {'size': 'wrap_content', 'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center'}}),
                                (None, {'nest': ['noticeBoardView', 'noticeIconIv', 'noticeTv', 'noticeBtn', 'noneDeviceIv', 'noneContentTv',
                                                 'noneAddDeviceBtn', 'noneDeviceView', 'popupAdCloseIv', 'popupAdBanner', 'smartRefreshLayout']}),
                                ('popupAdCloseIv', {'gone': True}), ('popupAdBanner', {'gone': True}),
                                ('smartRefreshLayout', {'nest': ['device_list_rv'], 'size': ('match_parent', '0dp'),
                                                        'attrs': {'app:layout_constraintBottom_toBottomOf': 'parent'}}),
                                ('device_list_rv', {'size': 'match_parent'})],
    # LocalFilePlayView: a tap on the video shows and hides the playing controls
    'hm_local_play_main': [('control_group', {'refs': 'back_rl,play_control_iv,speaker_iv,cur_time_tv,seekBar,total_duration_tv'})],
    # the message tab's four empty states, one at a time (MessageExtV2's showPanel*)
    'intelligent_msg_fragment': [
        ('buyAIAlarmGroup', {'refs': 'buyAIAlarmRoot,buyAIAlarmTitleTv,aiAlarmContentTv,aiAlarmIc1,aiAlarmIc2,aiAlarmIc3,aiAlarmIc4,buyAIAlarmBtn', 'gone': True}),
        ('msgNoDeviceGroup', {'refs': 'noDeviceRoot,msgNoDeviceIv,msgNoDeviceTv', 'gone': True}),
        ('noMessageGroup', {'refs': 'noMessageRoot,noMessageIV,noMessageTV', 'gone': True}),
        ('noMessageNoCloudGroup', {'refs': 'noMessageNoCloudRoot,noMessageNoCloudIV,noMessageNoCloudTV', 'gone': True})],
    # LanSearchAddActivity: the adding tips, the found devices' list, or the search again
    'lansearch_add_device': [('add_tips_view', {'refs': 'textView1,textView2,textView3'}),
                             ('listview_group', {'refs': 'device_count_tv,device_listView', 'gone': True}),
                             ('search_add_device_group', {'refs': 'imageView1,lansearch_device_tips,search_device_btn'})],
    'old_check_version_layout': [('release_note_tv', {'onClick': 'viewReleaseNote', 'word': 'Release note'}),
                                 ('start_download_group', {'refs': 'download_tips_tv,start_download_btn'}),
                                 ('unable_upgrade_group', {'refs': 'no_sdcard_iv,unable_upgrade_tips_tv,confirm_know_btn', 'gone': True})],
    'picture_setting_fragment': [('wide_dynamic_group', {'refs': 'wide_dynamic_range_button'})],
    'save_energy_device_config_main': [('doorbell_ring_group', {'refs': 'doorbell_ring_switch'})],
    'sms_notice_layout': [('sms_notice_status_group', {'refs': 'bind_phone_num_layout,bind_phone_num_result,notification_sms_num_layout,'
        'notification_sms_num_result', 'gone': True})],
    # TimeSlotSettingActivity opens one picker at a time under its row
    'time_slot_setting_activity': [('start_time_select_group', {'refs': 'start_select_time_layout', 'gone': True}),
                                   ('duration_select_group', {'refs': 'duration_time_layout', 'gone': True})] +
                                  # its weekday boxes say their day, in the week's order in its week row
                                  [r for week in [('monday', 'tuesday', 'wednesday', 'thursday', 'friday', 'saturday', 'sunday')]
                                   for r in [('weeks_layout', {'cls': 'LinearLayout', 'nest': week})] + [(d, {'word': d.capitalize()}) for d in week]] +
                                  # each row, then the wheels it opens: the start's hour and minute side by side, the
                                  # duration's; the arrows start closed; Delete shows for a timer being edited; start_time_icon and
                                  # content_layout are no one's here
                                  [('start_select_time_layout', {'cls': 'LinearLayout', 'nest': ['hour', 'month'], 'attrs': {'android:orientation': 'horizontal'}}),
                                   ('duration_time_layout', {'cls': 'LinearLayout', 'nest': ['hour_select_view']})] +
                                  [(w, {'size': ('0dp', 'wrap_content'), 'attrs': {'android:layout_weight': '1'}}) for w in ('hour', 'month')] +
                                  [(a, {'attrs': {'android:src': '@mipmap/arrow'}}) for a in ('arrow_icon', 'duration_arrow_icon')] +
                                  [(v, {'gone': True}) for v in ('delete_btn', 'start_time_icon', 'content_layout')] + [
                                   (None, {'nest': ['arrow_icon', 'start_time_layout', 'hour_layout', 'start_select_time_layout', 'duration_arrow_icon',
                                                    'duration_layout', 'duration_time_tv', 'duration_time_layout', 'time_slot_setting_ptompt',
                                                    'weeks_layout', 'weeks_prompt_text', 'prompt', 'delete_btn']})],
    'timer_line_activity': [('title_layout_group', {'refs': 'title_layout'}),
                            # the page's title bar: back, the two recording tabs, the right-hand slot
                            ('title_layout', {'cls': 'androidx.constraintlayout.widget.ConstraintLayout',
                                              'nest': ['back_icon_img', 'back_layout', 'btn_layout', 'right_layout']}),
                            ('btn_layout', {'nest': ['card_video', 'cloud_video']}),
                            # the page's one bar: its back finishes it; nothing fills the right-hand slot
                            ('right_layout', {'gone': True}),
                            # TimerLineActivity names a tab only when the other is hidden: with both
                            # offered, each reads as its page does alone
                            ('card_video', {'word': '@string/sd_recording'}),
                            ('cloud_video', {'word': '@string/cloud_recording'}),
                            # the page (video, time line, calendar) takes the height left below the title, no more
                            ('content_view', {'attrs': {'app:layout_constraintBottom_toBottomOf': 'parent',
                                'app:layout_constrainedHeight': 'true', 'app:layout_constraintVertical_bias': '0'}})],
    # MultiLightSettingActivityEx hides the white light's on-time, the custom period row, without one
    'new_light_setting': [('white_light_on_time_group', WHITE_LIGHT_ON_TIME)],
    'new_light_setting_layout': [('white_light_on_time_group', WHITE_LIGHT_ON_TIME)],
    'new_multi_light_setting': [('white_light_on_time_group', {'refs': 'custom_time_period,custom_time_period_content,custom_time_period_iv'})],
    # the Bluetooth permission dialog hides each permission's row with its switch
    'bluetooth_permission_apply_layout': [('system_positioning', {'nest': ['system_positioning_icon', 'system_position_switch']})],
    'user_info_main': [('dev_environment_group', {'refs': 'switch_dev_environment,environment_tv,app_dev_switch,sdk_environment_tv,'
        'sdk_dev_switch,sdk_dev_environment_view'})],
    # ApDirectDeviceActivityEx shows the battery level only for a battery device, and the no-power
    # mark only for one on mains power (the live screen sets both for each device)
    'visual_doorbell_status': [('batteryView3', {'attrs': {'android:visibility': 'invisible'}}),
                               ('not_electricity', {'gone': True})],
    # BluetoothAddListAdapter's header holder writes the count into its one text
    'bluetooth_add_title_item_layout': [(None, {'id': 'device_num_title'})],
    # MultiscreenPreviewActivity shows the capture prompt after a snapshot or recording, the landscape
    # controls (also MultiplePlayBackActivity's) and the light panel only in landscape or from its button
    'multi_screen_record_or_capture_prompt_layout': [(None, {'gone': True})],
    'multiscreen_land_video_control': [(None, {'gone': True})],
    # and plays the channels in the pager's cells: the pager (with its page dots) first, 16:9, before the buttons
    'activity_multiscreen_preview_layout': [
        (None, {'add': [('androidx.constraintlayout.widget.ConstraintLayout', 'preview_pager_box', None)]}), ('preview_pager_box', {'nest': ['view_pager2', 'channel_indicator']}),
        ('view_pager2', {'size': ('match_parent', '0dp'), 'attrs': {'app:layout_constraintDimensionRatio': '16:9'}}),
        (None, {'nest': ['title_layout', 'gesture_navigation', 'sub_device_name',
                         'sound_progress', 'landscape_screen_btn', 'speaker_btn', 'screenshots_btn', 'intercom_btn', 'recording_btn',
                         'lighton_btn', 'new_light_setting']}),
        ('new_light_setting', {'gone': True}),
        # the screen's one bar, on top: its back and the title the code writes
        ('title_layout', {'nest': ['back_iv', 'device_name_tv']}), ('back_iv', {'attrs': {'android:src': '@drawable/' + BACK_WORD}})],
    # live screen, NVR multiscreen
    # playback page
    # DeviceSettingActivity's hub row opens one-key protection, with the hub's sensors; the 4G row
    # shows the remaining data (remaining_flow_tv) and opens the data recharge page
    'setting_device_owner_layout': [('add_hubiot_device_layout', {'nest': ['add_hubiot_device_icon_iv'], 'add': [('TextView', None, 'Hub sensors and protection')]}),
                                    ('setting_4g_layout', {'nest': ['setting_4g_icon_iv', 'four_g_network_tv', 'remaining_flow_tv']}),
                                    ('four_g_network_tv', {'word': '4G data'}),
                                    # the battery mode row (BatteryManagerSettingActivity) with its word and
                                    # the mode; the low-battery row (LowBatterySettingActivity), shown for a doorbell only
                                    ('setting_battery_manage_layout', {'nest': ['setting_battery_iv', 'setting_battery_manage', 'setting_battery_mode_tv', 'setting_battery_arrow']}),
                                    ('setting_battery_manage', {'word': '@string/battery_management'}),
                                    ('battery_management_layout', {'nest': ['setting_battery_icon_iv', 'remaining_electricity_tv'],
                                                                   'add': [('TextView', None, '@string/low_battery_reminder')], 'gone': True})],
    'setting_device_offline_layout': [('setting_4g_layout', {'nest': ['setting_4g_icon_iv', 'four_g_network_tv', 'remaining_flow_tv']}),
                                      ('four_g_network_tv', {'word': '4G data'}),
                                      ('setting_network_layout', {'nest': ['setting_network_iv'], 'add': [('TextView', None, 'Network setup')]})],
    # OtherSettingActivity's network row opens the network info; MessageRemindActivity's push time
    # row opens the time picker and shows the chosen time (push_time_result); its push switch is the
    # notice the screen saves (notification_push_remind_label)
    'other_setting_activity': [('network_setting_layout', {'nest': ['network_setting_arrow'], 'add': [('TextView', None, 'Network info')]})],
    'message_remind_activity': [('push_time_layout', {'nest': ['push_time', 'push_time_result', 'push_time_arrow']}),
                                ('push_time', {'word': 'Push time'}),
                                ('push_remind_button', {'word': '@string/notification_push_remind_label'})],
    # a recorded tone's "more" icon (binding_4) opens rename and delete: a finger's room
    'tone_setting_item_layout': [('binding_4', {'attrs': {'android:minWidth': '48dp', 'android:minHeight': '48dp'}})],
    # CameraAlertSettingActivity: the include (detection switches) and the RelativeLayout slot 10
    # (R.id.detection_alarm_layout) share an id: the include, found once the other is moved behind
    # it, takes one of its own; the rows it taps (binding_2 time, _3 area, _4 sensitivity, _8
    # message remind) and the others hold the views the binding names beside them; layout_all
    # (alertGroup2) shows the rows below the switches only while the alarm is on, the buzzer group
    # (alertGroup1) its sound and repeat rows only while the buzzer is on; neither holds
    # the buzzer and alarm lamp rows, which the screen shows only for a camera that has them
    'activity_camera_alert_setting': [
        ('binding_1', {'nest': ['detection_alarm_layout']}), ('detection_alarm_layout', {'id': 'detection_alarm'}),
        ('detection_alarm_layout', {'nest': ['vibration_switch']}), ('vibration_switch', {'word': 'Vibration'}),
        ('alarm_time', {'nest': ['alarm_time_tv', 'alarm_time_arrow']}), ('alarm_time_tv', {'word': 'Alarm time'}),
        ('binding_2', {'id': 'alert_time_row', 'nest': ['alarm_time', 'alarm_time_value', 'alarm_week_value']}),
        ('binding_3', {'id': 'alert_area_row', 'nest': ['detection_area_title_tv', 'detection_area_value_tv', 'detection_area_value_arrow']}),
        ('detection_area_title_tv', {'word': 'Detection area'}),
        ('binding_4', {'id': 'alert_sensitivity_row', 'nest': ['alarm_sensitivity_tv', 'alarm_sensitivity_value_tv', 'sensitivity_value_arrow']}),
        ('alarm_sensitivity_tv', {'word': 'Sensitivity'}), ('buzzer_alarm_tv', {'word': 'Buzzer'}),
        ('binding_5', {'id': 'alert_prompt_row', 'nest': ['alarm_prompt_value', 'alarm_prompt_arrow']}),
        ('binding_6', {'id': 'alert_cycle_row', 'nest': ['cycle_number_value', 'cycle_number_arrow']}),
        ('binding_7', {'id': 'alert_lamp_row', 'nest': ['alarm_lamp_switch']}), ('alarm_lamp_switch', {'word': 'Alarm lamp'}),
        ('binding_8', {'id': 'alert_notice_row', 'nest': ['alarm_notice_tv', 'alarm_notice_status_tv', 'alarm_notice_arrow']}),
        ('alarm_notice_tv', {'word': 'Message reminder'}),
        ('binding_1', {'nest': ['detection_alarm', 'detection_alarm_layout', 'line1', 'binding_2', 'binding_3', 'binding_4', 'line3',
                                'buzzer_alarm_layout', 'binding_5', 'binding_6', 'binding_7', 'line4', 'binding_8', 'layout_all',
                                'buzzer_alarm_switch_group']}),
        ('layout_all', {'refs': 'detection_alarm_layout,line1,alert_time_row,alert_area_row,alert_sensitivity_row,line3,'
                                'line4,alert_notice_row'}),
        ('buzzer_alarm_switch_group', {'refs': 'alert_prompt_row,alert_cycle_row'})],
    # the alert screen's detection switches, which the code shows by what the camera supports: each
    # with its word in the row the code hides; alarm_switch is the alarm's own, above the rows it shows
    'detection_alarm_layout': [('area_into_tv', {'word': 'Area intrusion'}), ('motion_detect_tv', {'word': 'Motion detection'}),
                               ('motion_trace_label_tv', {'word': 'Motion tracking'}),
                               ('faceset_identify_layout', {'nest': ['face_detect_tv', 'faceset_identify_switch']}), ('face_detect_tv', {'word': 'Face recognition'}),
                               ('intelligent_humanoid_filter_layout', {'nest': ['human_detection_tv', 'intelligent_humanoid_filter_switch']}),
                               ('human_detection_tv', {'word': 'Human detection'}),
                               ('human_trace_label_layout1', {'nest': ['human_trace_label_tv', 'human_trace_label_switch1']}),
                               ('human_trace_label_tv', {'word': 'Human tracking'}), ('alarm_switch', {'word': 'Alarm'})],
    # settings screens
    # ApDirectDeviceActivityEx finds the status views in the card's include and the set-password
    # views in its dialog (set_password_dialog), and shows the disconnect only in AP connect mode;
    # ApDirectDeviceActivity finds the card as device_card
    'ap_list_layout': [(i, {'drop': True}) for i in ('device_card', 'not_electricity', 'wifi_signal_iv', 'dormancy_iv',
                                                     'batteryView3', 'goto_set_btn', 'not_set_now_btn', 'not_hint_btn')] +
                      [('@layout/device_list_item_layout', {'id': 'device_card'}), ('ap_disconnect', {'gone': True}),
                       # the title bar: back, and the title that setTitleContent writes in title_layout
                       ('ap_title', {'add': [('android.widget.FrameLayout', 'title_layout', None)], 'nest': ['back_img']}),
                       ('title_layout', {'nest': ['title_content']}), ('title_content', {'attrs': {'android:gravity': 'center'}})],
    # UpgradeFirmwareActivity and OldUpgradeFirmwareActivity show Done on success and Retry on failure
    'upgrade_firmware_layout': [('btn_done', {'gone': True}), ('retry_upgrade_btn', {'gone': True})],
    'old_upgrade_firmware_layout': [('btn_done', {'gone': True}), ('retry_upgrade_btn', {'gone': True})],
    # BluetoothAddListAdapter shows and hides the progress with current_add_device_status; the count
    # is the header's (bluetooth_add_title_item_layout)
    'bluetooth_add_item_layout': [('current_add_device_status', {'nest': ['progressBar05_id']}),
                                  ('added_status_cl', {'nest': ['added_status_tv', 'add_status_iv']}),    # a failure's retry
                                  ('device_num_title', {'drop': True})],
    # AIAlbumActivity shows the not-opened panel (its price and buy button once a package matches)
    # and the no-data panel through their containers
    'activity_ai_album_layout': [('ai_album_no_open_cl', {'nest': ['ai_album_no_cl', 'ai_album_pets_bg_iv', 'ai_album_pets_desc_tv',
                                                                   'ai_album_package_name_tv', 'ai_album_no_open_tv'], 'gone': True}),
                                 ('ai_album_package_name_tv', {'gone': True}), ('ai_album_no_open_tv', {'gone': True}),
                                 ('ai_album_no_data_cl', {'nest': ['ai_album_no_data_bg_iv', 'ai_album_no_data_tv'], 'gone': True}),
                                 ('ai_album_no_data_tv', {'word': '@string/empty'}),    # the no-data panel says so
                                 # the days' list scrolls in the refresh layout (load more), which takes the
                                 # height left below the header's settings and calendar icons
                                 ('album_smart_refresh_layout', {'nest': ['ai_album_list_rv'], 'size': ('match_parent', '0dp'),
                                                                 'attrs': {'app:layout_constraintBottom_toBottomOf': 'parent'}}),
                                 ('ai_album_list_rv', {'size': 'match_parent'})],
    # and the calendar dialog (CalendarDialog, MessageListFragment): the month row on top, its arrows with their words,
    # then the days, at a width where the seven days read apart (a dialog's window wraps its content)
    'message_calendar_layout': [(None, {'add': [('LinearLayout', 'calendar_month_row', None)], 'nest': ['calendar_view'],
                                        'attrs': {'android:minWidth': '320dp'}}),
                                ('calendar_month_row', {'nest': ['arrow_left_btn', 'calendar_year_text', 'separator_tv', 'calendar_month_text',
                                                                 'arrow_right_btn'], 'attrs': {'android:orientation': 'horizontal', 'android:gravity': 'center'}}),
                                ('arrow_left_btn', {'attrs': {'android:src': '@drawable/control_previous_month'}}),
                                ('arrow_right_btn', {'attrs': {'android:src': '@drawable/control_next_month'}}), ('separator_tv', {'word': '/'})] +
                               [(i, {'size': 'wrap_content', 'attrs': {'android:padding': '4dp'}})
                                for i in ('calendar_year_text', 'separator_tv', 'calendar_month_text')],
    # the three modes as DoorbellSettingFragment names the result: auto, keep open (IR), keep closed
    'activity_infrared_mode_setting': [('auto_mode_rb', {'word': '@string/battery_mode_auto_switch_title'}),
                                       ('open_mode_rb', {'word': '@string/keep_open'}),
                                       ('close_mode_rb', {'word': '@string/keep_close'})],
    # BatteryManagerSettingActivity: each mode's row picks it and checks its button (DeviceSettingActivity
    # names the modes)
    'activity_battery_manger_setting': [
        ('auto_power_mode_switch', {'word': '@string/battery_mode_auto_switch_title'}),
        ('long_power_mode_layout', {'nest': ['long_battery_mode_select', 'long_battery_mode_title', 'long_battery_mode_tips']}),
        ('low_power_mode_layout', {'nest': ['low_power_mode_select', 'low_battery_mode_title', 'low_battery_mode_tips']}),
        ('super_low_power_mode_layout', {'nest': ['super_low_power_select', 'super_low_power_title', 'super_low_power_tips']}),
        ('long_battery_mode_title', {'word': '@string/battery_mode_surveillance_title'}),
        ('low_battery_mode_title', {'word': '@string/battery_mode_optimal_title'}),
        ('super_low_power_title', {'word': '@string/battery_mode_ultra_title'})] +
        [(i, {'attrs': {'android:clickable': 'false'}}) for i in ('long_battery_mode_select', 'low_power_mode_select', 'super_low_power_select')],
    # OtherLoginManager's domestic row when all three sign-ins are offered
    'cn_other_login_layout': [(i, SIGN_IN[i]) for i in ('qq_login', 'sina_login', 'wechat_login')],
    # views shown on demand, controls with no word
    # MainLoginFragment's agreement check box goes with the agreement text it accepts, one row
    'main_login_fragment': [('checkbox_user_agreenment', {'size': 'wrap_content'}),
                            ('user_agreenment_layout', {'attrs': {'android:orientation': 'horizontal'},
                                                        'nest': ['checkbox_user_agreenment', 'user_agreenment']})],
    # a day of the message tab's date row: the picked day, which DateListAdapter writes in white,
    # on the theme colour (checked_day), the others on the page
    # a day of the message tab's horizontal date row takes its own width, so the week shows side by side
    # its box leaves the touch to the day's row, which DateListAdapter lists the day on
    'message_date_list_item': [(None, {'size': ('wrap_content', 'wrap_content')}),
                               ('date_box', {'size': 'wrap_content', 'attrs': {'android:background': '@color/checked_day', 'android:minWidth': '56dp',
                                                                                'android:clickable': 'false', 'android:focusable': 'false'}})],
    # every other tapped control within reach
    # the cloud card: DeviceSettingCloudCardView.onClick acts on the ids of the binding's
    # tagged views (binding_2 primary, binding_1 secondary, binding_3 the status text): open now in the
    # no-package part, renew and package management in the package part
    'device_cloud_card_view_layout': [('binding_2', {'id': 'open_immediately_btn', 'word': 'Open now'}),
                                      ('binding_1', {'id': 'immediate_renewal_btn', 'word': 'Renew now'}),
                                      ('binding_3', {'id': 'package_management', 'word': 'Package management', 'attrs': {'android:minHeight': '48dp'}}),
                                      ('not_cloud_layout', {'nest': ['open_immediately_btn']}),
                                      ('cloud_package_info_layout', {'nest': ['immediate_renewal_btn', 'package_management']})],
    # the card shows where a screen fills it and takes its taps (NewDeviceSettingActivity shows it)
    'device_settign_title_layout': [('cloud_view', {'gone': True})],
    # an NVR cell (LiveVideoView): the camera switch sits in the closed-camera row, the
    # pause button in its overlay; each, and the add-slot row, start hidden until the code shows them
    'multiplexed_live_video_layout': [('device_close_layout', {'nest': ['device_switch'], 'gone': True}),
                                      ('added_layout', {'gone': True}),
                                      ('pause_play_layout', {'nest': ['pause_and_play_icon'], 'gone': True})],
    # the local album's rows (LocalAlbumActivity) with their words and a finger's room
    'localalbum_layout': [('relayout_time_loacal_pic', {'attrs': {'android:minHeight': '48dp'}, 'add': [('TextView', None, 'Pictures')]}),
                          ('relayout_time_loacal_video', {'attrs': {'android:minHeight': '48dp'}, 'add': [('TextView', None, 'Videos')]}),
                          ('download_record_layout', {'attrs': {'android:minHeight': '48dp'}, 'add': [('TextView', None, 'Downloaded card recordings')]}),
                          ('download_cloud_layout', {'attrs': {'android:minHeight': '48dp'}, 'add': [('TextView', None, 'Downloaded cloud videos')]})],
    # the album's list of pictures or videos (VideoListActivity) takes the height left below the bar, and scrolls
    'localvideolist': [('locallist_listview', {'size': ('match_parent', '0dp'), 'attrs': {'android:layout_alignParentBottom': 'true'}})],
    # the protection screen's rows fit their content (a list item)
    # both its buttons are the init_button that ProtectionViewModel.onItemViewClick acts on
    # (the mode's defaults, ProtectionHandler.setHomeMode / setAwayMode), one below the other in a column
    'protection_init_button': [(None, {'size': ('match_parent', 'wrap_content'), 'add': [('LinearLayout', 'init_buttons', None)]}),
                               ('init_buttons', {'size': ('match_parent', 'wrap_content'), 'nest': ['binding_2', 'binding_1']}),
                               ('binding_2', {'id': 'init_button', 'word': 'Restore defaults', 'attrs': {'android:minHeight': '48dp'}}),
                               ('binding_1', {'id': 'init_button', 'word': 'Restore the sensor alarm defaults',
                                              'attrs': {'android:minHeight': '48dp'}})],
    # views shown against their state: the splash asks for consent in its own dialog
    # (SplashBaseActivity.showPrivacy), never in the included panel; the 4G page shows Jump only on its
    # package page, and Refresh in the failure panel it shows on a load error; the agreement prompt says
    # what to do
    # its title bar is one row above the page, the screen's only bar (setContentView(true, ...) is
    # the custom-title frame): the back area with its picture, the title the code writes, and on the right the
    # controls the code shows there: QueryFlowActivity's purchase history, the close (zanwei: GPRSWebViewActivity
    # and QueryFlowActivity close the page with it, hidden on the 4G package page) and that page's Jump; the
    # operator notice shows only for a card of another operator
    'base_web_view_activity': WEB_BAR,
    # the FAQ page (WebViewActivity) as the web page above, with its own back, which goes back in
    # the page or to the main screen; the close, Jump and purchase history that no page of this layout shows start hidden
    'web_view_activity': WEB_BAR + [('zanwei', {'gone': True})],
    'user_agreenment_prompt_layout': [('bubble_tv', {'word': 'Please tick the box to agree first'})],
    # the prompt's two buttons before the code names them: the left one cancels, the right one confirms;
    # on a light panel of its own over the clear dialog window, the buttons rows of a finger's height
    'dialog_util_layout': [(None, {'attrs': {'android:background': '@color/white', 'android:padding': '16dp'}}),
                           ('left_btn', {'word': 'Cancel', 'attrs': DIALOG_BUTTON}), ('right_btn', {'word': 'Confirm', 'attrs': DIALOG_BUTTON})],
    # the send-code control says so from the start; the code writes only its countdown and resend.
    # the pages in the order they are filled: the account, the password (its clear control hidden
    # while it is empty, as the code hides it), the code and its send control, then the confirm button, which
    # on the reset page resets; each field says what it takes; the agreement's box beside its words
    'reset_password_fragment': [(None, {'nest': ['account_text', 'password_et', 'delect_password', 'line1', 'verify_code',
                                                 'send_area_code_tv', 'line', 'register_but']}),
                                ('register_but', {'word': '@string/reset_pwd'})] + LOGIN_FIELDS,
    'register_fragment_layout': [(None, {'nest': ['account_text', 'country_text', 'password_et', 'delect_password', 'line1',
                                                  'verify_code', 'send_area_code_tv', 'line', 'user_agreenment_layout', 'register_but']}),
                                 ('user_agreenment_layout', {'nest': ['checkbox_user_agreenment', 'user_agreenment'],
                                                             'attrs': {'android:orientation': 'horizontal', 'android:gravity': 'center_vertical'}}),
                                 ('checkbox_user_agreenment', {'size': 'wrap_content'}),
                                 ('user_agreenment', {'size': ('0dp', 'wrap_content'), 'attrs': {'android:layout_weight': '1'}})] + LOGIN_FIELDS,
    # a known account's password page: the password, its clear control hidden while it is empty (as the
    # code hides it), the reset link, then the button, which signs the account in and says so (the page's title)
    'login_fragment_layout': [(None, {'nest': ['account_text', 'password_et', 'delect_password', 'line1', 'forget_password',
                                               'register_but', 'line']}),
                              ('register_but', {'word': '@string/login_signin_btn'}), ('delect_password', {'gone': True}),
                              ('password_et', {'attrs': {'android:hint': 'Password', 'android:inputType': 'textPassword'}})],
    # the pages' bar: back, the title, and the right-hand text that no code fills, without a word
    'login_title_layout': [('back_iv', {'attrs': {'android:background': '@drawable/' + BACK_WORD}}), ('right_tv', {'word': ''})],
    # the doorbell's quick-reply sheet: its title, the three replies the rows send
    # (quickreply_refuse, quickreply_wait2, quickreply_express), then cancel, each a row a finger can tap;
    # on a panel of its own over the clear dialog window, the title centred as its rows
    'fast_reply_bottom_dialog': [(None, {'nest': ['item1_tv', 'item2_tv', 'item3_tv', 'cancel_tv'], 'attrs': {'android:background': '@color/white'}}),
                                 ('title_tv', {'word': 'Quick reply', 'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center',
                                                                                'android:textStyle': 'bold'}})] + [
        (i, {'word': w, 'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center'}}) for i, w in (
            ('item1_tv', 'Sorry, I cannot come to the door'), ('item2_tv', 'Please wait a moment'),
            ('item3_tv', 'Please leave the delivery at the door'), ('cancel_tv', 'Cancel'))],
    # the doorbell's and the live screen's voices (DoorbellVideoActivity, VideoFunctionViewModel): a row
    # a finger can tap for each, its word (original, uncle, loli, man, women), then its tick, shown for the chosen one
    'voice_select_layotu': [(None, {'attrs': {'android:background': '@color/white'}})] + [r for k, w in enumerate(
        ('original_sound', 'uncle_sound', 'loli_sound', 'man_sound', 'women_sound'), 1) for r in (
        ('item%d_view' % k, {'cls': 'LinearLayout', 'size': ('match_parent', 'wrap_content'), 'add': [('TextView', None, '@string/' + w, ('0dp', 'wrap_content'))], 'nest': ['item%d_iv' % k, 'select%d_icon' % k],
                             'attrs': {'android:orientation': 'horizontal', 'android:gravity': 'center_vertical', 'android:minHeight': '48dp'}}),
        ('item%d_iv' % k, {'gone': True}), ('select%d_icon' % k, {'attrs': {'android:src': '@drawable/control_box_ticked'}}))],
    # controls that the code shows on demand, and pictures and tabs that take their room
    # OldDownLoadFirmwareActivity shows retry on a failed download and start only at 100 %
    'download_firmware_layout': [('retry_upgrade_btn', {'gone': True}), ('start_upgrade_btn', {'gone': True})],
    # AdvertisingActivity: its own ad's picture takes the height left (Glide loads it at that size); a third
    # party's ad, shown in container in its place, takes it when the code shows container
    'advertising_activity': [('@layout/privacy_layout', {'gone': True}),
                             ('container', {'size': ('match_parent', '0dp'), 'gone': True,
                                            'attrs': {'app:layout_constraintBottom_toTopOf': '@id/img_advertising'}}),
                             ('img_advertising', {'size': ('match_parent', '0dp'),
                                                  'attrs': {'app:layout_constraintBottom_toBottomOf': 'parent'}})],
    # BasicActivity's screen: the content frame takes the height below the title bar, so that a screen's view
    # given the height left (the AI album's list) gets it
    'basic_activity': [('content_layout1', {'size': 'match_parent'})],
    # RecordVideoSettingActivity: the cloud / card tabs a row high, above the timed-recording row and the pages
    'activity_record_video_setting': [('videoTimeIndicator', {'size': ('match_parent', '48dp')})],
}
# the other pictures an image loader or the SDK's download fills get their size, as those above:
# an event's, a preset's, a recording's or a paired device's picture at a thumbnail's 160x90 dp in its row
# (the group tiles' snapshots too), a camera's snapshot on its card and an event's picture on its page
# across the width (EventMessageDetailsActivity sets the height from the picture), the banners' and the
# coupon's across theirs, faces (a face label's own over its captures), album photos and the user's picture
# at 96 dp; in the hand-kept layouts, edited in place, the user tab's picture and the strong alarm's snapshot
THUMB, WIDE, FACE = {'size': ('160dp', '90dp')}, {'size': ('match_parent', '180dp')}, {'size': '96dp'}
for lay, rules in (('message_list_item', [('message_thumbnail_iv', THUMB)]), ('doorbell_message_item_layout', [('event_img_iv', THUMB)]),
                   ('local_video_list_item', [('videolist_cell_icon', THUMB)]), ('preset_item_layout', [('preset_imge', THUMB)]),
                   ('preset_edit_item_layout', [('preset_img_iv', THUMB)]), ('item_cruise_preset', [('img_pic', THUMB)]),
                   ('item_track', [('img_location', THUMB)]), ('pair_device_item', [('device_screenshot_iv', THUMB)]),
                   ('ap_device_list_item_layout', [('binding_2', THUMB)]),    # its statusIcon, the hotspot camera's snapshot
                   ('item_group_device_list', [('deviceRealIv%d' % k, THUMB) for k in range(1, 5)]),
                   ('item_nvr_sub_device', [('liveIv', WIDE)]), ('device_list_item_layout', [('device_screenshot', WIDE)]),
                   ('activity_event_message_details', [('single_img_iv', WIDE)]), ('message_details_layout', [('event_image_iv', WIDE)] +
                    [('round_image_view%d' % k, FACE) for k in range(1, 4)]),
                   ('banner_layout', [('banner_image', WIDE)]), ('dialog_discount_coupon_layout', [('dg_coupon_bg_iv', WIDE)]),
                   ('photo_album_item_layout', [('image_iv', FACE)]), ('first_photo_album_item_layout', [('image_iv', FACE)]),
                   ('user_info_main', [('profile_photo_iv', FACE)]), ('face_capture_fragment', [('profile_photo_iv', FACE)])):
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + rules
# image-only controls: each shows its own picture with its word (PICTURE_WORDS above), the
# one the code starts it with, or the pictures the code sets it to in its first state
PICTURED_CONTROLS = {
    'live_video_middle_ctrl_panel': [('sound_imgBtn', 'sound_off_selector'), ('record_imgBtn', 'recording_off_selector'),
                                     ('capture_imgBtn', 'control_snapshot'), ('infrared_imgBtn', 'control_infrared'),
                                     ('light_imgBtn', 'control_light'), ('fullScreen_imgBtn', 'control_full_screen')],
    'group_live_video_middle_ctrl_panel': [('binding_1', 'control_infrared'), ('sound_imgBtn', 'sound_off_selector'), ('record_imgBtn', 'recording_off_selector'),
                                           ('capture_imgBtn', 'control_snapshot'), ('light_imgBtn', 'control_light'),
                                           ('fullScreen_imgBtn', 'control_full_screen')],
    'activity_multiscreen_preview_layout': [('gesture_navigation', 'control_gestures'), ('landscape_screen_btn', 'control_full_screen'),
                                            ('speaker_btn', 'immersion_speaker_colose_selector'), ('screenshots_btn', 'control_snapshot'),
                                            ('intercom_btn', 'intercom_selector'), ('recording_btn', 'immersion_recording_selector'),
                                            ('lighton_btn', 'control_light')],
    'live_video_bottom_ptz_ctrl_panel': [('direction_up_imgBtn', 'control_up'), ('direction_down_imgBtn', 'control_down')],
    'fragment_device_list_v2': [('addIconIv', 'control_add_device'), ('noneAddDeviceBtn', 'control_add_a_device')],
    'item_ipc_device': [('msgIv', 'control_messages'), ('cloudIv', 'mipmap/device_no_open_cloud'), ('dataTrafficIv', 'control_data_traffic'),
                        ('feedControlIv', 'control_feed'), ('ruleIv', 'control_rules'), ('controlIv', 'control_control'),
                        ('settingIv', 'mipmap/device_ic_set'), ('playBtn', 'play_video_selector')],
    'tone_setting_item_layout': [('binding_4', 'control_more')],
    'base_web_view_activity': [('purchase_history', 'control_purchase_history'), ('zanwei', 'control_close')],
    'web_view_activity': [('purchase_history', 'control_purchase_history'), ('zanwei', 'control_close')],
    'query_traffic_activity': [('zanwei', 'control_close')],
    'bluetooth_add_item_layout': [('edit_device_name', 'control_edit_name')],
    'activity_camera_alert_setting': [('alarm_time_arrow', 'control_alarm_time'), ('detection_area_value_arrow', 'control_detection_area'),
                                      ('sensitivity_value_arrow', 'control_sensitivity'), ('alarm_prompt_arrow', 'control_prompt_tone'),
                                      ('cycle_number_arrow', 'control_repeat_count'), ('alarm_notice_arrow', 'control_alarm_notification')],
}
for lay, pairs in PICTURED_CONTROLS.items():
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + [(i, {'attrs': {'android:src': '@' + (d if '/' in d else 'drawable/' + d)}}) for i, d in pairs]
# and no word made from an id: the device tab's title spacer and a filter's colour swatch (EventFilterAdapter) say nothing;
# the light panel's view1..view6 are its dividers (LightSettingBinding), a plain line each
for lay, i, r in (('fragment_device_list_v2', 'titleView', {'word': ''}), ('event_filter_item_layout', 'view', {'word': '', 'size': '24dp'})) + \
        tuple(('light_setting', 'view%d' % k, {'cls': 'View', 'size': ('match_parent', '1dp'), 'attrs': {'android:background': '#E0E0E0'}}) for k in range(1, 7)):
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + [(i, r)]
# pictures of the live screens' panels that no code sets, shows or takes taps on start hidden:
# the media panel's capture and record pictures, the PTZ panel's picture under the rocker and its two-lens marks
for lay, ids in (('live_video_bottom_media_ctrl_panel', ('capture_img', 'record_video_img')),
                 ('live_video_bottom_ptz_ctrl_panel', ('imageView23', 'camre_double_device_line', 'plus_double_camer', 'cut_double_camer'))):
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + [(i, {'gone': True}) for i in ids]
# the live screens' other pictures and texts: the shared talk panel's button is the group screen's hold-to-talk
# (the live screen hides it: it talks through its own mic_image); the PTZ panel's direction marks (binding 1-4: down, right,
# left, up) show their arrows; its lens button (GroupLiveVideoActivity1 names the lens, or hides it) and its correct-position
# and add-preset texts (LiveVideoActivity shows them for a camera with presets) wait for the code; the status bar's
# dormancy picture, which nothing sets or shows, stays hidden; the cloud page's customer service picture waits for
# ServerIconHelper, its title picture names the page, and its line under the bar waits for the page to load
for lay, rules in (('live_video_bottom_media_ctrl_panel', [('captureBtn', {'attrs': {'android:src': '@drawable/control_hold_talk'}})]),
                   ('live_video_bottom_ptz_ctrl_panel', [('binding_%d' % k, {'attrs': {'android:src': '@drawable/control_turn_' + d}})
                                                         for k, d in enumerate(('down', 'right', 'left', 'up'), 1)] +
                    [('lens_button', {'gone': True}), ('live_direction_recovery_view', {'word': 'Correct position', 'gone': True, 'attrs': {'android:minHeight': '48dp'}}),
                     ('added_preset_icon', {'word': 'Add preset', 'gone': True, 'attrs': {'android:minHeight': '48dp'}})]),
                   ('visual_doorbell_status', [('dormancy_iv', {'gone': True})]),
                   # the doorbells' video: the waking word lies in the loading panel, which the first frame hides;
                   # the retry shows when linking fails, the save prompt once a recording or snapshot is saved
                   ('doorbell_video_play_status_layout', [('video_loading_layout', {'nest': ['video_play_status_tv']}),
                                                          ('video_loading_link_faild', {'gone': True})]),
                   # its Share and To view are rows of a finger's height
                   ('save_video_and_image_prompt_layout', [(None, {'gone': True})] +
                    [(i, {'attrs': {'android:gravity': 'center_vertical', 'android:minHeight': '48dp'}}) for i in ('share_but', 'to_view')]),
                   # the live screen: the video first under the bar, 16:9 on black (the code keeps it in a ConstraintLayout),
                   # then the controls; its quality, quick-reply and alarm rows are 48 dp, their words centred in them
                   ('doorbell_video_activity', [(None, {'add': [('androidx.constraintlayout.widget.ConstraintLayout', 'doorbell_video_box', None)]}),
                                                ('doorbell_video_box', {'nest': ['hmMediaRenderView']}),
                                                ('hmMediaRenderView', {'size': ('match_parent', '0dp'), 'attrs': {
                                                    'app:layout_constraintDimensionRatio': '16:9', 'android:background': '#000000'}}),
                                                (None, {'nest': ['black_bg', 'bottom_menu_layout', 'call_reminder_tv', 'clarity_HD_tv',
                                                                 'doorbell_video_play_status_layout', 'fast_reply_layout', 'intercom_icon',
                                                                 'open_start_alarm', 'progress_horizontal', 'save_video_and_image_prompt',
                                                                 'shear_img_icon', 'speak_icon_iv', 'video_icon', 'video_timing_layout', 'voice_icon']})] +
                    [(i, {'attrs': {'android:gravity': 'center_vertical', 'android:minHeight': '48dp'}})
                     for i in ('clarity_HD_tv', 'fast_reply_layout', 'open_start_alarm')]),
                   ('cloud_title_layout', [('ivServer', {'gone': True, 'attrs': {'android:src': '@drawable/control_service'}}),
                                           ('title_iv', {'attrs': {'android:src': '@drawable/control_cloud_title'}})]),
                   ('cloud_buy_layout', [('title_line', {'gone': True, 'size': ('match_parent', '1dp'), 'attrs': {'android:background': '#E0E0E0'}})])):
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + rules
# rows the code takes taps on show their word, in the row: the share screen's two ways
# (ShareWaysActivity), the share list's share row (ShareDeviceMainActivity), the share confirm panel's
# close (ShareByAccountActivity), the splash ad's Skip (AdvertisingActivity.isJumpOverShow); the add
# pop-up's slots hold their device's picture, kind and count, its close shows its word
# (AddSelectDeviceTypeActivity1); the message tab's device and type menus hold their names and open
# marks, closed at the start as MessageFragment puts them back
# and pictures that are tap targets or marks show their word or a mark: the AI album's
# settings and calendar (AIAlbumActivity), the face screen's auto-input switch (FaceManagerFragment),
# the prompt tone list's picked tone (ToneSettingItemLayoutBindingImpl: shown when checked)
ROW = {'attrs': {'android:gravity': 'center_vertical', 'android:minHeight': '48dp'}}
MENU_NAME = {'size': ('0dp', 'wrap_content'), 'attrs': {'android:layout_weight': '1'}}
MENU_ROW = {'attrs': {'android:orientation': 'horizontal', 'android:gravity': 'center_vertical', 'android:minHeight': '48dp'}}
WORDED_ROWS = {
    'share_ways_layout': [('share_by_account_ll', dict(ROW, add=[('TextView', None, 'Share by account')])),
                          ('share_by_qrcode_ll', dict(ROW, add=[('TextView', None, 'Share by QR code')]))],
    'share_main_layout': [('share_device_rl', dict(ROW, add=[('TextView', None, '@string/share_device')])),
                          ('share_user_iv', {'gone': True})],    # only an unused binding names it: no grey square under the row
    'share_account_dialog': [('share_close_rl', dict(ROW, add=[('TextView', None, 'Close')]))],
    'advertising_activity': [('jump_over_layout', dict(ROW, add=[('TextView', None, 'Skip')], gone=True))],    # shown with an ad
    'dialog_serach_result_layout': [('camera1_layout', {'nest': ['device_icon1_iv', 'device_type1_tv', 'camera1_number']}),
                                    ('camera2_layout', {'nest': ['device_icon_iv', 'device_type2_tv', 'camera2_number'], 'gone': True}),    # shown when filled
                                    ('close_dialog_iv', {'attrs': {'android:src': '@drawable/control_close'}})],
    'message_menu_layout': [('menu_layout1', dict(MENU_ROW, nest=['menu_name1', 'menu_openable_icon1'])),
                            ('menu_name1', dict(MENU_NAME, word='@string/message_all_devices_label')),
                            ('menu_layout2', dict(MENU_ROW, nest=['menu_name2', 'menu_openable_icon2'])),
                            ('menu_name2', dict(MENU_NAME, word='@string/message_all_device_types_label'))] +
                           [(i, {'attrs': {'android:src': '@mipmap/open_menu_window'}}) for i in ('menu_openable_icon1', 'menu_openable_icon2')],
    'activity_ai_album_layout': [('ai_album_set_img', {'attrs': {'android:src': '@drawable/control_album_settings'}}),
                                 ('ai_album_edit_img', {'attrs': {'android:src': '@drawable/control_album_calendar'}})],
    'face_manager_fragment_layout': [('auto_input_switch', {'word': 'Auto input'})],
    'tone_setting_item_layout': [('binding_1', {'attrs': {'android:src': '@drawable/control_picked'}})],
    # the cloud tone list's picked tone (BroadcastContentAdapter shows select_icon for it, and hides it on
    # the other tones; the group titles, which it leaves as they are, show none); its sheets, on a
    # panel of their own over the clear dialog window, each row a finger's height with its word: a tone's rename,
    # delete and cancel, and the add row's custom speech, local voice, then cancel. Each tone is one row a finger's
    # height: its name, its size and settings, the tick at its end; the add row says what it adds
    'broadcast_content_item_layout': [(i, {'attrs': {'android:orientation': 'horizontal', 'android:gravity': 'center_vertical',
                                                      'android:minHeight': '48dp'}}) for i in ('sound_info_layout', 'add_layout')] + [
        ('select_icon', {'attrs': {'android:src': '@drawable/control_picked'}, 'gone': True}),
        ('sound_info_layout', {'nest': ['sound_name_tv', 'file_size_tv', 'sound_setting_tv', 'select_icon']}),
        ('sound_name_tv', {'size': ('0dp', 'wrap_content'), 'attrs': {'android:layout_weight': '1'}}),
        ('file_size_tv', {'size': 'wrap_content'}),
        ('add_layout', {'add': [('TextView', None, 'Add a tone')]})],
    'rename_and_remove': [(None, {'size': ('match_parent', 'wrap_content'), 'attrs': {'android:background': '@color/white'}})] + [
        (i, {'word': w, 'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center'}})
        for i, w in (('chege_name', 'Rename'), ('delete_item', '@string/delete'), ('cancel', 'Cancel'))],
    # and the local tone list's (PromptToneSettingFragment.onItemMoreClick): the tone's name, then its rows
    'prompt_tont_list_more_setting': [(None, {'size': ('match_parent', 'wrap_content'), 'attrs': {'android:background': '@color/white'}})] + [
        (i, dict({'word': w} if w else {}, attrs={'android:minHeight': '48dp', 'android:gravity': 'center'}))
        for i, w in (('sound_name_tv', None), ('delete_item', '@string/delete'), ('chege_name', 'Rename'), ('cancel_tv', 'Cancel'))],
    'broadcast_content_add_dialog_layout': [(None, {'size': ('match_parent', 'wrap_content'), 'attrs': {'android:background': '@color/white'},
                                                    'nest': ['custom_speech', 'local_voice', 'cancel_btn', 'top_view']}),
                                            ('cancel_btn', {'word': 'Cancel'})] + [
        (i, {'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center'}}) for i in ('custom_speech', 'local_voice', 'cancel_btn')],
}
# rows named for their place that the code takes taps on hold the views it reads for them: a cruise
# week day (WeekAdapter: its check box and name), a detection item (BaseDetectAdapter: the row toggles its switch),
# a use of the naming screen (SelectUseAdapter frames the picked one), an AP device card (ApDirectConnectAdapter: its
# state and name); the cloud service page's bar holds its back and title
PASS_TAP = {'android:clickable': 'false', 'android:focusable': 'false'}    # a box that leaves the touch to its row
WORDED_ROWS.update({
    'item_cruise_week': [('lin_con', {'nest': ['checkbox', 'tv_week_name'], 'attrs': MENU_ROW['attrs']}),
                         ('checkbox', {'size': 'wrap_content', 'attrs': PASS_TAP})],
    # so does the alert time's Repeat day (TimeWeekAdapter), its box leaving the touch to the row
    'item_week': [('lin_con', {'cls': 'androidx.appcompat.widget.LinearLayoutCompat', 'nest': ['checkbox', 'tv_week_name'],
                               'attrs': MENU_ROW['attrs']}),
                  ('checkbox', {'size': 'wrap_content', 'attrs': PASS_TAP})],
    # a week day (both above), and a prompt tone's repeat count (SelectCycleNumAdapter), as rows of a finger's
    # height; the count picked shows its mark beside it
    'select_cycle_num_item': [(None, MENU_ROW), ('cycle_num_tv', MENU_NAME), ('select_iv', {'attrs': {'android:src': '@drawable/control_picked'}})],
    'hm_left_tv_right_switch_item': [('item_layout', {'nest': ['title', 'subtitle', 'switch_button']})],
    'select_use_item_layout': [('item_layout', {'nest': ['use_item_img_iv', 'use_name_tv']})],
    'ap_device_list_item_layout': [('itemRoot', {'nest': ['device_status_icon', 'device_name']})],
    'fragment_intelligent_service_layout': [('title_layout', {'nest': ['back_img', 'title_content']}),
                                            ('back_img', {'attrs': {'android:src': '@drawable/' + BACK_WORD}})]})
for lay, rules in WORDED_ROWS.items():
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + rules
# the contents of setContentView(true, ...) screens that bring no bar of their own get the one
# BasicActivity sets (basic_title_layout as title_layout) on top, where the frame held it for all; the others
# (playback, gateway, NVR channels, multiscreen and playback, naming, QR, cloud, live, the main screen, the device
# types' page that binds its own title_layout, area, time slot, data, scanner, doorbells) keep theirs alone
for lay in ('share_transfer_activity', 'other_setting_activity', 'push_message_setting_activity', 'alexa_femagtig_activity',
            'googlehome_femagtig_activity', 'localalbum_layout', 'localvideolist', 'user_info_main', 'activity_add_gateway_hubiot_layout',
            'add_dac_layout', 'real_time_layout', 'bind_phone_layout', 'add_select_device_type_activity'):
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + [(None, {'bar': True})]
# the hotspot's and a device's own message list bring the fragment's bar (its back, the month) alone,
# and the list takes the room left; the card's range download shows its album tip, save and share
# only on success, as the code does
VIEW_RULES['ap_messagelist_main'] = VIEW_RULES.get('ap_messagelist_main', []) + [('content', {'size': ('match_parent', '0dp'),
                                      'attrs': {'app:layout_constraintBottom_toBottomOf': 'parent'}})]
VIEW_RULES['download_video_by_time_main'] = VIEW_RULES.get('download_video_by_time_main', []) + [
    (i, {'gone': True}) for i in ('download_tips_tv', 'save_video_iv', 'shared_btn')] + [
    (i, dict(ROW, word=w)) for i, w in (('cancel_download_iv', 'Cancel'), ('save_video_iv', 'Save'), ('shared_btn', 'Shared'))]    # rows a finger can tap
VIEW_RULES['activity_camera_alert_setting'] += [('binding_1', {'bar': True})]    # in its ScrollView
# the NVR channel list's and multi-channel playback's own bars, on top: back and the name the code writes
for lay, back, kids in (('activity_nvr_subdevice_list', 'back_icon_iv', ['back_icon_iv', 'nvr_name_tv']),
                        ('activity_multiple_play_back', 'back_iv', ['back_iv', 'device_name_tv'])):
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + [('title_layout', {'nest': kids}), (back, {'attrs': {'android:src': '@drawable/' + BACK_WORD}})]
VIEW_RULES['add_select_device_type_activity'] += [('back_btn', {'drop': True})]    # the bar's back finishes it as this did
# its AP-direct row, which opens the AP-direct guide, says so
VIEW_RULES['add_select_device_type_activity'] += [('ap_direct_layout', dict(ROW, add=[('TextView', None, 'AP direct connection')]))]
CONSTRAINT = 'androidx.constraintlayout.widget.ConstraintLayout'
# the screens' own bars as one row on top: back (AreaSettingActivity's asks before leaving unsaved
# edits), the title the code writes, the right-hand control; the data page's as the web pages'; the device types' back
# (back_img_iv, which AddSelectDeviceTypeActivity1's onClick takes) and title; the doorbells' bars (DoorbellTitle)
# and their right-hand tap area, which takes the settings or replay tap over the picture the code shows
VIEW_RULES['activity_area_setting'] = VIEW_RULES.get('activity_area_setting', []) + [(None, {'add': [(CONSTRAINT, 'area_title_bar', None)]}),
                                        ('area_title_bar', {'nest': ['back_layout', 'device_name_tv', 'save_tv']}), ('save_tv', {'word': 'Save'}),
                                        ('back_layout', {'attrs': {'android:background': '@drawable/' + BACK_WORD}})]
VIEW_RULES['time_slot_setting_activity'] = VIEW_RULES.get('time_slot_setting_activity', []) + [('title_view', {'cls': CONSTRAINT, 'nest': ['back_btn', 'title_content', 'save_btn']}),
                                             ('save_btn', {'cls': 'android.widget.LinearLayout', 'nest': ['save_text'], 'attrs': {'android:visibility': 'visible', 'android:gravity': 'center', 'android:paddingStart': '12dp', 'android:paddingEnd': '12dp'}}),
                                             ('save_text', {'word': 'Save'})]
VIEW_RULES['query_traffic_activity'] = VIEW_RULES.get('query_traffic_activity', []) + [('loading_faild_layout', {'nest': ['refresh_loading'], 'gone': True}),
                                        ('back_layout', {'nest': ['back_img']}), ('back_img', {'attrs': {'android:src': '@drawable/' + BACK_WORD}}),
                                        ('right_layout', {'nest': ['zanwei']}),
                                        ('title_view', {'cls': 'android.widget.RelativeLayout', 'nest': ['back_layout', 'title_content', 'right_layout']})]
VIEW_RULES['activity_add_select_device_type'] += [('binding_1', {'id': 'back_img_iv', 'attrs': {'android:src': '@drawable/' + BACK_WORD}}),
                                                  ('title_layout', {'nest': ['back_img_iv', 'add_device_title']})]
# under its bar, the four ways as whole rows; the binding's cancelTxt, which no code shows or answers, starts hidden
VIEW_RULES['activity_add_select_device_type'] += [('binding_2', {'gone': True})] + [(i, ROW) for i in (
    'scan_add_layout', 'ap_hotspot_addition_layout', 'qr_code_addition_layout', 'lan_addition_layout')]
# the guide's box says what the user confirms, as QRAddMainActivity writes it for the gateway; Next waits for its tick
VIEW_RULES['new_qr_add_main'] = VIEW_RULES.get('new_qr_add_main', []) + [('checkbox', {'word': '@string/add_turned_device', 'attrs': {'android:minHeight': '48dp'}}),
                                                                          ('next_btn', {'attrs': {'android:enabled': 'false'}})]
# the Wi-Fi step in the order it is filled: the network's name (and its change), the password (and its show / hide), then Next
VIEW_RULES['new_qr_add_connect_wifi'] = VIEW_RULES.get('new_qr_add_connect_wifi', []) + [(None, {'nest': [
    'not_connect_5g_network', 'wifi_select_img', 'wifi_name_layout', 'wifi_ssid_tv', 'change_wifi_tv', 'wifi_password_layout',
    'wifi_pwd_et', 'pwd_imgBtn', 'wifi_requirement_tv', 'line2', 'next_btn']})]
for lay in ('doorbell_title_layout', 'doorbell_video_title_layout'):
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + [('right_btn', {'attrs': {'android:visibility': 'visible'}})]
# rows of a finger's height: the settings' Delete device, the event's Shared and View video; the live
# screen's play modes, each its word and the tick VideoPlayModeSelector shows for the mode in use, then Cancel
VIEW_RULES['device_setting_activity'] = VIEW_RULES.get('device_setting_activity', []) + [('delete_device_btn', {'attrs': {'android:minHeight': '48dp'}})]
for lay, i in (('setting_device_owner_layout', 'delete_device_btn'), ('setting_device_offline_layout', 'offline_delete_device_btn'),
               ('setting_device_share_layout', 'delete_share_device_btn')):    # the camera settings' delete, as owner, offline or shared
    VIEW_RULES[lay] = VIEW_RULES.get(lay, []) + [(i, ROW)]
VIEW_RULES['activity_event_message_details'] = VIEW_RULES.get('activity_event_message_details', []) + [(i, ROW) for i in ('shared_btn', 'view_video_btn')]
VIEW_RULES['video_display_mode_layout'] = [(None, {'attrs': {'android:background': '@color/white'}, 'nest': [
    'video_single_layout', 'video_double_layout', 'video_immersion_layout', 'cancel_layout']}),
    ('cancel_layout', dict(ROW, nest=['cancel_btn'])), ('cancel_btn', {'word': 'Cancel'})] + [r for row, tv, iv in (
        ('video_single', 'video_single_tv', 'black_selecto_icon_iv'), ('video_double', 'video_double_tv', 'video_double_iv'),
        ('video_immersion', 'video_immersion_tv', 'video_immersion_iv')) for r in (
    (row + '_layout', dict(MENU_ROW, cls='android.widget.LinearLayout', nest=[tv, iv])), (tv, MENU_NAME),
    (iv, {'attrs': {'android:src': '@drawable/control_picked'}}))]
# what the code shows on failure starts hidden: the intelligent tab's retry in its failure panel; the
# connecting screen's failure words, Retry and other way (with its word), while it says that it connects
VIEW_RULES['fragment_intelligent_service_layout'] += [('load_fail_layout', {'nest': ['reset_loading'], 'gone': True}),
    ('reset_loading', {'attrs': {'android:minHeight': '48dp'}})]
VIEW_RULES['connection_device_status_activity'] = [(i, {'gone': True}) for i in ('add_device_faild_propmt', 'retry_btn', 'select_other_tv')] + [
    ('camera_connecting_tv', {'word': 'Connecting to the camera...'}), ('retry_btn', {'attrs': {'android:minHeight': '48dp'}}),
    ('select_other_tv', dict(ROW, word='@string/select_other_way_add_label'))]
# the scanner's refusal of a share code (CaptureOneActivity.showErrorDialog) says the share failed, then
# its OK (in the app's colour), which goes on scanning, a finger's height under it
VIEW_RULES['error_dialog_layout'] = [(None, {'nest': ['title', 'ok_btn']}),
    ('title', {'word': '@string/device_share_failure', 'attrs': {'android:padding': '16dp', 'android:textAppearance': '?android:attr/textAppearanceMedium'}}),
    ('ok_btn', {'word': '@string/ok_btn', 'attrs': {'android:minHeight': '48dp', 'android:gravity': 'center', 'android:textColor': '@color/theme_color'}})]
# a cloud package's border (packageBgV, which PackageHolder sets for the picked package and the others)
# holds the package's words and info, so that it spans the item
VIEW_RULES['item_package_info_layout'] = [('packageBgV', {'nest': [
    'packageRightRv', 'packageActivityTagTv', 'packageDayPriceTv', 'packageMonthPriceTv', 'packageNameTv', 'packageOriginalPriceTv',
    'packagePriceCl', 'packagePriceTv', 'packageSplitV', 'packageSymbolTv', 'packageTypeTv']})]
def rule_node(root, key):
    if key is None: return root, None
    q = [(root, None)]
    while q:
        n, par = q.pop(0)
        if key in (n.id, n.tag, '@layout/%s' % n.include): return n, par
        q.extend((c, n) for c in n.children)
    REPORT['view rule without its view'].append(str(key)); return None, None
for lay, rules in VIEW_RULES.items():
    root = LAYOUTS.get(lay)
    if root is None: continue
    for key, r in rules:
        n, par = rule_node(root, key)
        if n is None: continue
        if r.get('drop'):
            par.children.remove(n); continue
        if 'include' in r:
            n.include, n.cls, n.tag, n.children = r['include'], None, None, []
        if 'id' in r: n.id = r['id']
        if 'cls' in r: n.cls = r['cls']
        if 'size' in r: n.width, n.height = r['size'] if isinstance(r['size'], tuple) else (r['size'], r['size'])
        if n.cls in ('android.view.View', 'View') and ('onClick' in r or 'word' in r): n.cls = 'android.widget.TextView'
        if n.cls == 'LinearLayout' and not n.include: n.attrs['android:orientation'] = 'vertical'
        if 'onClick' in r: n.attrs['android:onClick'] = r['onClick']
        if 'word' in r: n.attrs['android:text'] = r['word']
        elif 'onClick' in r and not n.children and 'Text' in (n.cls or ''): n.attrs['android:text'] = readable(r['onClick'])
        n.attrs.update(r.get('attrs', {}))
        if r.get('gone'): n.attrs['android:visibility'] = 'gone'
        if 'refs' in r:
            n.attrs['app:constraint_referenced_ids'] = r['refs']
            if par.cls != CONSTRAINT:
                box = Node(CONSTRAINT); box.children = [n]; par.children[par.children.index(n)] = box
                r = dict(r, nest=r['refs'].split(',')); n = box
        if r.get('bar'): n.children.insert(0, Node(None, id='title_layout', include='basic_title_layout'))
        for cls, i, word, *size in r.get('add', []):
            c = Node(cls, id=i)
            if word: c.attrs['android:text'] = word
            if size: (c.width, c.height), c.attrs['android:layout_weight'] = size[0], '1'   # the row's width left
            n.children.append(c)
        for i in r.get('nest', []):
            c, p = rule_node(root, i)
            if c is not None: p.children.remove(c); n.children.append(c)
# ---------------------------------------------------------------- placing: each view below the one before
# A ConstraintLayout or RelativeLayout draws children it is not told where to put at its top-left
# corner, one over another, and a FrameLayout always does: so each child is put on the bottom of the
# one before it (layout_constraintTop_toBottomOf / layout_below; a view with no id gets one), a
# LinearLayout stacks them vertically, and a FrameLayout-like container (a type the code casts to)
# holds them in one vertical LinearLayout. Lists come first, and pagers, web pages and fragment
# containers, which take all the height offered to them, last; a view that measures no content of
# its own (View, SurfaceView, a custom view without onMeasure) would take all of it too, so it gets
# a small fixed height.
FW_SUPER = {'android.widget.RadioGroup': 'android.widget.LinearLayout', 'android.widget.TableLayout': 'android.widget.LinearLayout',
            'android.widget.TableRow': 'android.widget.LinearLayout', 'androidx.appcompat.widget.LinearLayoutCompat': 'android.widget.LinearLayout',
            'androidx.constraintlayout.motion.widget.MotionLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
            'com.google.android.material.appbar.AppBarLayout': 'android.widget.LinearLayout',
            'androidx.appcompat.widget.AppCompatImageView': 'android.widget.ImageView', 'android.widget.ImageButton': 'android.widget.ImageView',
            'androidx.appcompat.widget.AppCompatImageButton': 'android.widget.ImageButton',
            'androidx.cardview.widget.CardView': 'android.widget.FrameLayout', 'android.widget.ScrollView': 'android.widget.FrameLayout',
            'androidx.core.widget.NestedScrollView': 'android.widget.FrameLayout', 'android.widget.HorizontalScrollView': 'android.widget.FrameLayout',
            'android.opengl.GLSurfaceView': 'android.view.SurfaceView', 'android.view.SurfaceView': 'android.view.View',
            'android.view.TextureView': 'android.view.View', 'android.widget.FrameLayout': 'android.view.ViewGroup',
            'android.widget.LinearLayout': 'android.view.ViewGroup', 'android.widget.RelativeLayout': 'android.view.ViewGroup',
            'androidx.constraintlayout.widget.ConstraintLayout': 'android.view.ViewGroup', 'android.view.ViewGroup': 'android.view.View'}
def full_chain(fq):
    chain = super_chain(fq) if fq else []
    while chain and chain[-1] in FW_SUPER: chain.append(FW_SUPER[chain[-1]])
    return chain
def stack_kind(fq):
    for c in full_chain(fq):
        if c == 'androidx.constraintlayout.widget.ConstraintLayout': return 'constraint'
        if c == 'android.widget.RelativeLayout': return 'relative'
        if c == 'android.widget.LinearLayout': return 'linear'
        if c == 'android.widget.FrameLayout': return 'frame'
    return 'other'
FILLS = ('androidx.viewpager.widget.ViewPager', 'androidx.viewpager2.widget.ViewPager2', 'androidx.recyclerview.widget.RecyclerView',
         'android.widget.AbsListView', 'android.widget.ListView', 'android.widget.GridView', 'android.webkit.WebView',
         'com.scwang.smartrefresh.layout.SmartRefreshLayout', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout')
LISTS = ('androidx.recyclerview.widget.RecyclerView', 'android.widget.AbsListView', 'android.widget.ListView', 'android.widget.GridView')
TITLE_BARS = ('basic_title_layout', 'base_title_layout', 'cloud_title_layout', 'gateway_iot_layout_title', 'doorbell_title_layout',
              'doorbell_video_title_layout', 'login_title_layout')
def stack_order(node):
    """lists first (they take the height of their rows, and a short window still lays some out), the
    views in between, then what takes all the height left (pagers, web pages, fragment containers, and
    a view that a rule gives the height left: 0dp)."""
    if node.height == '0dp': return 2
    if title_kids(node) is not None: return -1    # a title bar on top
    if node.include in TITLE_BARS: return -1    # and an included one
    if node.include is None and (any(c in LISTS for c in full_chain(node.cls)) or
                                 fills(node) and node.children and any(stack_order(k) == 0 for k in node.children)):
        return 0
    return 2 if fills(node) else 1
def fills(node):
    """a list, pager, web page, or a container the code fills (an empty FrameLayout or own ViewGroup class)."""
    if node.include is not None: return False
    chain = full_chain(node.cls)
    if any(c in FILLS for c in chain): return True
    return not node.children and (stack_kind(node.cls) == 'frame' or node.cls in CLASSES and (
        container_kind(node.cls) != 'none' or bool(re.search(r'(Banner|Pager)$', chain[-1]))))
def measures_nothing(node):
    if node.include or node.children or not node.cls: return False
    chain = full_chain(node.cls)
    for k, c in enumerate(chain):
        if c in CLASSES:
            if re.search(r'\bonMeasure\b', CLASSES[c]['sf'].code): return False
        elif c == 'android.view.ViewGroup': return k > 0 and chain[k - 1] in CLASSES
        elif c in ('android.view.View', 'android.view.SurfaceView', 'android.view.TextureView'): return True
        elif c not in FW_SUPER: return False
    return False
def root_id(lay):
    if lay in HAND_WRITTEN:
        m = re.search(r'<[\w.]+(\s[^>]*)?>', re.sub(r'<\?.*?\?>|<!--.*?-->', '', HAND_WRITTEN[lay], flags=re.S))
        m = m and re.search(r'android:id="@\+id/(\w+)"', m.group(1) or '')
        return m.group(1) if m else None
    r = LAYOUTS.get(lay)
    return r.id if r is not None and r.cls != 'merge' else None
def db_include_parent(node, lay):
    return LAYOUT_SRC.get(lay) == 'impl' and any(c.include for c in node.children)
# what the code does with a view: ids whose text it sets, that it takes taps on, whose params it casts
def snake(n): return re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', n).lower()
TEXT_SET, CLICKED, PARAMS, PICTURED, FILLED = set(), set(), set(), set(), set()
ID_BY_SNAKE = {snake(i): i for i in sorted(REFS['id'])}
for sf in files.values():
    code = sf.code; var_ids = defaultdict(set)
    for m in re.finditer(r'(\w+)\s*(?::\s*[\w.<>?]+\s*)?=\s*[^;=\n]{0,120}?R\.id\.(\w+)', code): var_ids[m.group(1)].add(m.group(2))
    def ids_of(v): return var_ids.get(v, set()) | {i for i in (v, ID_BY_SNAKE.get(snake(v))) if i in REFS['id']}
    for m in re.finditer(r'(\w+)\s*(?:\)\s*)?(?:\?|!!)?\s*\.\s*(setText|setHint|text\s*=(?!=)|append|setOnClickListener|setOnCheckedChangeListener|'
                         r'setOnTouchListener|setOnLongClickListener|getLayoutParams|layoutParams)\b', code):
        dest = TEXT_SET if m.group(2) in ('setText', 'setHint', 'append') or m.group(2).startswith('text') else \
            PARAMS if 'ayoutParams' in m.group(2) else CLICKED
        dest |= ids_of(m.group(1))
    for m in re.finditer(r'setText\s*\(\s*(?:this\.)?(\w+)\s*,', code): TEXT_SET.update(ids_of(m.group(1)))
    # views the code gives a picture (its own, a background, or an image loader's); FILLED: those it
    # fills with a picture it makes or loads (a bitmap, a drawable, an image loader's), the view's own id first
    for m in re.finditer(r'(\w+)\s*(?:\)\s*)?(?:\?|!!)?\s*\.\s*(?:setImage\w*|setBackground\w*|background\w*\s*=(?!=))\b|\.into\s*\(\s*(?:this\.)?(\w+)', code):
        PICTURED.update(ids_of(m.group(1) or m.group(2)))
        if m.group(2) or re.search(r'setImage(Bitmap|Drawable|URI)$', m.group(0)):
            v = m.group(1) or m.group(2); FILLED.update(var_ids.get(v) or {v} & REFS['id'] or ids_of(v))
    for m in re.finditer(r'(?:setText|setGone|setVisible)\s*\(\s*[\w.]*R\.id\.(\w+)', code): TEXT_SET.add(m.group(1))
    for m in re.finditer(r'(?:addChildClickViewIds|addOnClickListener)\s*\(([^)]*)\)', code):
        CLICKED.update(re.findall(r'R\.id\.(\w+)', m.group(1)))
    for m in re.finditer(r'(?:case\s+[\w.]*R\.id\.(\w+)\s*:|[\w.]*R\.id\.(\w+)\s*(?:,[^-\n]*)?->|(?:addOnClickListener|addChildClickViewIds|@Click|@OnClick|setOnClickListener)\s*\(\s*[\w.]*R\.id\.(\w+))', code):
        CLICKED.add(m.group(1) or m.group(2) or m.group(3))
PLAIN_GROUPS = ('android.widget.LinearLayout', 'android.widget.RelativeLayout', 'android.widget.FrameLayout',
                'androidx.constraintlayout.widget.ConstraintLayout', 'androidx.appcompat.widget.LinearLayoutCompat')
# the stem a row's name shares with the views the code reads for it: time_period_layout, time_period_tv
ROW_END = r'(_layout|_rl|_ll|_lay|_cl|_laout|_layotu|Layout|Rl|Ll|_container)$'
KID_END = r'(_(tv|txt|text|iv|img|icon|image|arrow|switch|toggle|check|status|result|value|title)|Tv|Iv|Img|Icon|Text|Arrow|Switch)$'
def row_stem(i): return re.sub(r'^(lin|con|linlayout)_', '', re.sub(ROW_END, '', i))
def stem_kin(row, kid):
    """a tapped row's own views: their stem (x_tv, x_toggle, ...) is the row's, or its last words (sensitivity_high_layout,
    high_toggle), or ends with it (open_layout, keep_open_check); set_date, name: the row's last words themselves"""
    r, k = norm(row_stem(row)).rstrip('s'), norm(re.sub(KID_END, '', kid)).rstrip('s')
    return len(k) >= 3 and (r.endswith(k) or len(r) >= 4 and k.endswith(r))
def group_rows(node):
    """an empty row or tab container (x_layout, x_rl, x_ll) gets the sibling views named after it (x_tv, x_iv, x_switch, ...);
    a row the code takes taps on, the views that share its name's stem"""
    moved = set()
    rows = [c for c in node.children if c.cls in PLAIN_GROUPS and not c.children and c.id and not c.auto_id]
    for c in sorted(rows, key=lambda c: -len(c.id)):
        base = re.sub(r'(_layout|_rl|_ll|_lay|Layout|_container)$', '', c.id)
        for k in node.children:
            if k is c or id(k) in moved or k.include or k.children or not k.id or k.id in PARAMS or k in rows: continue
            if c.id in CLICKED and k.id not in CLICKED and not fills(k) and stem_kin(c.id, k.id):
                c.children.append(k); moved.add(id(k)); c.stemmed = True; continue
            if not re.search(r'(_(tv|txt|text|iv|img|icon|image|arrow|switch)|Tv|Iv|Img|Icon|Text|Arrow|Switch)$', k.id): continue
            if k.id.startswith(base + '_') or (k.id.startswith(base) and k.id[len(base):len(base) + 1].isupper()):
                c.children.append(k); moved.add(id(k))
    if moved: node.children = [k for k in node.children if id(k) not in moved]
# what lies over another view on purpose stays empty: a container the code fills or lays over a
# picture or video, a video's loading or stop overlay, a panel's background
OVERLAY = r'(^|_)container$|^loadingLayout$|^stop_stream_view$|^background_view$'
# and a part named for its place (title, top, content, item, root) is no row with a word of its own
GENERIC = r'title|top|content|item|itemroot|root|con|main|bottom'
WORDLESS = ('btn', 'but', 'bt', 'button', 'tv', 'txt', 'iv', 'img', 'ic', 'icon', 'view', 'layout', 'rl', 'll', 'cl', 'clayout')
TAP_PICTURES = {}    # drawable -> (colour, word): LabelPng draws them once the layouts are placed
def tap_picture(i):
    """the plain picture of a tapped ImageView the code leaves without one: its colour, the word from its id"""
    n = 'tap_' + snake(i)
    TAP_PICTURES[n] = (hcol(i, 0x20, 0x90)[1:], ' '.join(t for t in readable(i).split() if t.lower() not in WORDLESS).capitalize() or 'OK')
    return n
def tells(k):
    """a view that shows what its row is: a fixed word (not a value the code writes, a switch's on / off or an edit
    field), a picture of its own, or a part with views of its own; a row holding only values the code writes, switches
    and plain arrows that share its stem (date_time_setting's set_date) gets its word as well"""
    cls = full_chain(k.cls)[-1] if k.cls else ''
    if k.include or k.children: return True
    if re.search(r'Image(View|Button)$', cls): return 'android:src' in k.attrs or k.id in PICTURED or k.id in CLICKED
    if re.search(r'(Toggle|Radio)Button$|Switch(Compat)?$|CheckBox$|EditText$', k.cls or ''): return False
    return 'TextView' in ' '.join(full_chain(k.cls)) and (k.id not in TEXT_SET or 'android:text' in k.attrs)
def row_word(c):
    """a tapped row that holds nothing that tells it gets its word: the string the code names for it (x, x_label,
    x_title), or one from its name; a failure panel the code shows on failure starts hidden"""
    st = next((re.sub(KID_END, '', k.id) for k in c.children if k.id and stem_kin(c.id, k.id)), row_stem(c.id))
    name = next((n for n in (st, st + '_label', st + '_title') if n in REFS['string']), None)
    w = Node('android.widget.TextView'); c.children.insert(0, w); c.attrs['android:minHeight'] = '48dp'
    words = [' '.join(t for t in readable(re.sub(r'^setting_', '', x)).split() if t.lower() not in WORDLESS) for x in (st, row_stem(c.id))]
    w.attrs['android:text'] = '@string/' + name if name else (words[0] or words[1] or readable(c.id)).capitalize()
    if stack_kind(c.cls) == 'linear' and c.attrs.get('android:orientation') == 'horizontal':
        w.width = 'wrap_content'
    if re.search(r'fail', c.id, re.I) and c.id in SHOWN: c.attrs['android:visibility'] = 'gone'
# a title bar is one row: the back control on the left, the title the code writes filling
# the middle, the right-hand control on the right. A tap area (back_btn, right_btn) lies under the
# picture and word it answers for and takes their bounds, so that it goes with them when the code
# hides them; the back picture shows its word until the code sets one; a part that the code makes
# visible on demand (the back text, the right-hand picture, word and tap area) starts hidden.
TITLE_SIDES = {'back_img': 'back', 'back_icon_img': 'back', 'back_iv': 'back', 'back_tv': 'back', 'back_btn': 'back', 'back_layout': 'back',
               'title_content': 'title', 'title_text': 'title', 'btn_layout': 'title', 'title_layout': 'title',
               'right_img': 'right', 'right_text': 'right', 'right_btn': 'right', 'right_layout': 'right',
               # the cloud, gateway and story / custom title bars
               'ivServer': 'title', 'title_iv': 'title', 'title': 'title', 'gateway_device_list_more_layout': 'right', 'option_layout': 'right',
               'device_name_tv': 'title', 'back_icon_iv': 'back', 'nvr_name_tv': 'title',    # the NVR bars
               # area, time slot and device types
               'save_tv': 'right', 'save_btn': 'right',
               'back_img_iv': 'back', 'add_device_title': 'title',
               'right_tv': 'right'}    # the login pages' bar (login_title_layout)
TITLE_TAPS = ('back_btn', 'back_layout', 'right_btn', 'right_layout')
SHOWN = set()
for sf in files.values():
    for m in re.finditer(r'(?:R\.id\.(\w+)\s*\)|\b(\w+))\s*(?:!!|\?)?\s*\.\s*(?:visibility\s*=|setVisibility\s*\()\s*(?:android\.view\.)?View\.VISIBLE\b', sf.code):
        SHOWN.add(m.group(1) or ID_BY_SNAKE.get(snake(m.group(2)), m.group(2)))
def title_kids(node):
    kids = {c.id: c for c in node.children if c.id in TITLE_SIDES and c.include is None}
    if stack_kind(node.cls) not in ('constraint', 'linear', 'relative') or not {TITLE_SIDES[i] for i in kids} >= {'back', 'title'} or \
            any(c.id not in kids and not (c.cls or '').endswith(('.Group', '.Barrier')) for c in node.children): return None
    return kids
def title_row(node):
    kids = title_kids(node)
    if kids is None: return False
    node.attrs['android:minHeight'] = '48dp'
    for c in node.children:    # a back or right-hand area the code takes taps on shows its word
        if c.cls == 'android.view.View' and c.id in CLICKED and TITLE_SIDES.get(c.id) != 'title' and not c.children:
            c.cls, c.label = 'android.widget.TextView', True
    if stack_kind(node.cls) == 'linear':    # back, the title in the width left, right, side by side
        node.attrs.update({'android:orientation': 'horizontal', 'android:gravity': 'center_vertical'})
        node.children.sort(key=lambda c: ('back', 'title', 'right').index(TITLE_SIDES[c.id]))
        for c in node.children:
            side = TITLE_SIDES[c.id]
            if not re.search(r'Image(View|Button)$', full_chain(c.cls)[-1]): c.width = '0dp' if side == 'title' else 'wrap_content'
            if side == 'title':
                c.attrs.update({'android:layout_weight': '1', 'android:gravity': 'center'})
                for k in c.children: k.attrs['android:gravity'] = 'center'
            elif side == 'right' and c.id in SHOWN: c.attrs.setdefault('android:visibility', 'gone')
        return False    # each view placed as in any row
    if stack_kind(node.cls) == 'relative':    # back at the start, the title across the middle, right at the end
        for c in node.children:
            side = TITLE_SIDES[c.id]
            c.attrs['android:layout_centerVertical'] = 'true'; c.width = 'wrap_content'
            if side == 'title':
                c.width = 'match_parent'
                c.attrs.update({'android:gravity': 'center', 'android:layout_marginStart': '96dp', 'android:layout_marginEnd': '96dp'})
            else:
                c.attrs['android:layout_alignParent' + ('Start' if side == 'back' else 'End')] = 'true'
                c.attrs.update({'android:minWidth': '48dp', 'android:minHeight': '48dp'})
                if stack_kind(c.cls) == 'linear':
                    c.attrs.update({'android:orientation': 'horizontal', 'android:gravity': 'center_vertical'})
                    for k in c.children:
                        if not re.search(r'Image(View|Button)$', full_chain(k.cls)[-1]): k.width = 'wrap_content'
        return True
    taps = []
    main = next((c for i, c in kids.items() if TITLE_SIDES[i] == 'title' and not re.search(r'Image(View|Button)$', full_chain(c.cls)[-1])), None)
    for i, c in kids.items():
        side = TITLE_SIDES[i]
        for k in ('Top', 'Bottom'): c.attrs['app:layout_constraint%s_to%sOf' % (k, k)] = 'parent'
        if side == 'title' and c is not main and main is not None:    # a picture beside the title, on the side it stands
            before = node.children.index(c) < node.children.index(main)
            c.attrs['app:layout_constraint%s' % ('End_toStartOf' if before else 'Start_toEndOf')] = '@id/' + main.id
            c.width = 'wrap_content'
            if 'android:src' not in c.attrs and c.id not in PICTURED: c.attrs['android:src'] = '@drawable/' + PLACEHOLDER
            continue
        if side == 'title':
            c.width = '0dp'; c.attrs['android:gravity'] = 'center'
            if stack_kind(c.cls) == 'linear':    # tabs side by side
                c.attrs['android:orientation'] = 'horizontal'
                for k in c.children: k.width = k.width or 'wrap_content'; k.attrs['android:padding'] = '12dp'
            c.attrs.update({'app:layout_constraintStart_toStartOf': 'parent', 'app:layout_constraintEnd_toEndOf': 'parent',
                            'android:layout_marginStart': '96dp', 'android:layout_marginEnd': '96dp'})
            continue
        edge = 'Start' if side == 'back' else 'End'
        parts = [k for k in kids if TITLE_SIDES[k] == side and k not in TITLE_TAPS]
        if i in TITLE_TAPS and parts:
            taps.append(c); c.children = []; c.cls, c.width, c.height, c.label = 'android.view.View', '0dp', '0dp', False
            if side == 'back':    # under the back picture, in its bounds
                pic = next((k for k in parts if k != 'back_tv'), parts[0])
                c.attrs.update({'app:layout_constraint%s_to%sOf' % (k, k): '@id/' + pic for k in ('Start', 'End', 'Top', 'Bottom')})
            else:                 # under the right-hand picture and word, up to the bar's end
                c.attrs.update({'app:layout_constraintStart_toStartOf': '@id/title_right_start', 'app:layout_constraintEnd_toEndOf': 'parent'})
                taps.append(Node('androidx.constraintlayout.widget.Barrier', id='title_right_start'))
                taps[-1].attrs.update({'app:barrierDirection': 'start', 'app:constraint_referenced_ids': ','.join(parts)})
        else:
            c.attrs['app:layout_constraint%s_to%sOf' % (edge, edge)] = 'parent'
            c.attrs.update({'android:minWidth': '48dp', 'android:minHeight': '48dp'}); c.width = 'wrap_content'
            if re.search(r'Image(View|Button)$', full_chain(c.cls)[-1]):
                if side == 'back': c.attrs['android:src'] = '@drawable/' + BACK_WORD
            elif 'Text' in full_chain(c.cls)[-1]:
                c.attrs.update({'android:gravity': 'center', 'android:textColor': '#1565C0' if side == 'back' else '@color/title_bar_control',
                                'android:paddingStart': '12dp', 'android:paddingEnd': '12dp'})
        if side == 'right' or i == 'back_tv':
            if i in SHOWN: c.attrs.setdefault('android:visibility', 'gone')
    under = [c for c in taps if TITLE_SIDES.get(c.id) == 'back']
    node.children = under + [c for c in node.children if c not in taps] + [c for c in taps if c not in under]
    return True
write('color/title_bar_control.xml', '<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
      '    <item android:state_enabled="false" android:color="#9E9E9E"/>\n    <item android:color="#E65100"/>\n</selector>\n')
write('color/checked_day.xml', '<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
      '    <item android:state_checked="true" android:color="@color/theme_color"/>\n    <item android:color="@android:color/transparent"/>\n</selector>\n')
def place(node, lay, used):
    group_rows(node)
    if title_row(node):
        for c in node.children: place(c, lay, used)
        return
    kind = stack_kind(node.cls)
    if kind == 'frame' and len(node.children) > 1 and not db_include_parent(node, lay):
        inner = Node('LinearLayout'); inner.attrs['android:orientation'] = 'vertical'
        inner.children, node.children = node.children, [inner]
    elif kind == 'frame' and len(node.children) > 1:
        REPORT['FrameLayout with data-binding includes (left stacked)'].append(lay)
    if kind in ('constraint', 'relative', 'linear') and len(node.children) > 1:
        node.children.sort(key=stack_order)
    if kind == 'linear' and 'android:orientation' not in node.attrs and len(node.children) > 1 and \
            not node.cls.endswith(('RadioGroup', 'TableLayout')):
        node.attrs['android:orientation'] = 'vertical'
    prev = None
    for c in node.children:
        if c.id in CLICKED and c.cls in PLAIN_GROUPS and not c.auto_id and not re.search(OVERLAY, c.id) and \
                not re.fullmatch(GENERIC, norm(row_stem(c.id))) and \
                all(re.search(r'(Toggle|Radio)Button$|Switch(Compat)?$|CheckBox$', k.cls or '') or c.stemmed and not tells(k) for k in c.children):
            row_word(c)
        if c.cls == 'android.view.View' and c.id in CLICKED and not c.children and not c.auto_id:
            c.cls, c.label = 'android.widget.TextView', True    # a row the code takes taps on shows its word
            c.attrs['android:minHeight'] = '48dp'
        if measures_nothing(c): c.height = '16dp' if c.cls == 'android.view.View' and c.id not in CLICKED else '48dp'
        if c.id in CLICKED and not c.children and c.cls in PLAIN_GROUPS + ('android.widget.ImageView', 'androidx.appcompat.widget.AppCompatImageView'):
            c.attrs['android:minHeight'] = '48dp'    # a tap target the code may leave empty
        if not c.children and c.include is None and c.width is None and re.search(r'Image(View|Button)$', full_chain(c.cls)[-1] if c.cls else ''):
            # a picture keeps its own size up to a small height: a placeholder that an image loader
            # scales to the screen's size then hides nothing
            c.width = 'wrap_content'
            c.attrs['android:adjustViewBounds'] = 'true'; c.attrs['android:maxHeight'] = '120dp'
            if c.id in CLICKED: c.attrs['android:minWidth'] = '48dp'
            if 'android:src' not in c.attrs and (c.id not in PICTURED or c.id in CLICKED and c.id not in FILLED):
                # one the code leaves without a picture shows one; a back picture, its word; one
                # the code takes taps on, its word, until the code sets its own; none where the code fills
                # it with its picture (a QR code, a snapshot, a photo)
                c.attrs['android:src'] = '@drawable/' + (BACK_WORD if TITLE_SIDES.get(c.id) == 'back' else
                                                         tap_picture(c.id) if c.id in CLICKED else PLACEHOLDER)
        if c.id in CLICKED and c.children and all(re.search(r'Image(View|Button)$', full_chain(k.cls)[-1] if k.cls else '') for k in c.children):
            c.attrs['android:minHeight'] = '48dp'    # a tapped row that holds only pictures
        if c.id and not c.auto_id and c.id not in TEXT_SET and re.search(r'(^|\.)(AppCompat)?TextView$', c.cls or '') and \
                (c.id in CLICKED or node.id in CLICKED) or c.label:
            c.label = True
        if kind in ('constraint', 'relative') and not (c.cls or '').endswith(('Guideline', '.Group')):
            if prev is None:
                if kind == 'constraint': c.attrs['app:layout_constraintTop_toTopOf'] = 'parent'
            else:
                ref = prev.id or (root_id(prev.include) if prev.include else None)
                if ref is None:
                    n = 1
                    while '%s_%d' % (lay, n) in used: n += 1
                    prev.id = ref = '%s_%d' % (lay, n); prev.auto_id = True; used.add(ref)
                c.attrs['app:layout_constraintTop_toBottomOf' if kind == 'constraint' else 'android:layout_below'] = '@id/' + ref
            prev = c
        place(c, lay, used)
def has_constraint_kids(node):
    return (stack_kind(node.cls) == 'constraint' and len(node.children) > 0) or any(has_constraint_kids(c) for c in node.children)
for lay, root in LAYOUTS.items():
    if lay not in HAND_WRITTEN: place(root, lay, set(REFS['id']))

# ---------------------------------------------------------------- write layouts
ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
def elem_name(fq):
    if fq in ('merge', 'LinearLayout'): return fq if fq == 'merge' else 'LinearLayout'
    for p in ('android.widget.', 'android.view.', 'android.webkit.'):
        if fq.startswith(p) and fq.count('.') == 2: return fq[len(p):]
    return fq

def render(node, depth, is_root, lay, parent_cls):
    ind = '    ' * depth
    attrs = []
    if is_root: attrs.append(ANDROID_NS)
    if is_root and lay in APP_NS_LAYOUTS: attrs.append('xmlns:app="http://schemas.android.com/apk/res-auto"')
    if node.include:
        attrs = ['layout="@layout/%s"' % node.include]
        if node.id: attrs.append('android:id="@+id/%s"' % node.id)
        attrs += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
        attrs += ['%s="%s"' % kv for kv in node.attrs.items()]
        return ind + '<include ' + ' '.join(attrs) + '/>\n'
    name = elem_name(node.cls)
    if name != 'merge':
        if node.id: attrs.append('android:id="@+id/%s"' % node.id)
        w = node.width or 'match_parent'
        h = 'match_parent' if is_root and not re.search(r'(^|_)(item|adapter)|_item|item_', lay) else 'wrap_content'
        if not is_root and container_kind(node.cls) == 'none' and not node.children:
            h = 'wrap_content'
        h = node.height or h
        attrs += ['android:layout_width="%s"' % w, 'android:layout_height="%s"' % h]
        if node.tag: attrs.append('android:tag="%s"' % node.tag)
        if name.endswith('constraintlayout.widget.Guideline'):
            # ConstraintLayout takes a view as a guideline only with its orientation and position
            attrs += ['android:orientation="horizontal"', 'app:layout_constraintGuide_begin="0dp"']
        if name.endswith('SwitchCompat') or name == 'Switch':
            # a switch draws its on/off words, which the code never sets
            attrs += ['android:textOn="On"', 'android:textOff="Off"']
        if node.id and 'android:text' not in node.attrs and (re.search(r'(^|\.)(AppCompat|Material)?Button$', name) or node.label or re.search(r'(^|\.)(AppCompat)?TextView$', name)
                        and re.search(r'(^|_)(btn|button|but|bt)(_|$)|Btn$|Button$', node.id) and node.id not in TEXT_SET):
            # a button, or a text that takes a tap (itself or its row), that the code never labels gets a
            # word from its id, so that it shows what it does
            word = '' if node.auto_id else ' '.join(t for t in readable(node.id).split() if t.lower() not in ('btn', 'but', 'bt', 'button', 'tv', 'txt', 'layout', 'rl', 'll'))
            attrs.append('android:text="%s"' % (word.capitalize() or 'OK'))
        if node.id and node.id in ANIM_BG:
            attrs.append('android:background="@drawable/search_wifi_animation"'); ANIM_LIST_DRAWABLES.add('search_wifi_animation')
    for k, v in node.attrs.items(): attrs.append('%s="%s"' % (k, v))
    if not node.children:
        return ind + '<%s %s/>\n' % (name, ' '.join(attrs))
    s = ind + '<%s %s>\n' % (name, ' '.join(attrs))
    for c in node.children: s += render(c, depth + 1, False, lay, node.cls)
    return s + ind + '</%s>\n' % name

def has_guideline(node):
    return (node.cls or '').endswith('constraintlayout.widget.Guideline') or any(has_guideline(c) for c in node.children)
APP_NS_LAYOUTS = {lay for lay, root in LAYOUTS.items() if has_guideline(root) or has_constraint_kids(root)}
for lay, root in LAYOUTS.items():
    if lay in HAND_WRITTEN:
        write('layout/%s.xml' % lay, HAND_WRITTEN[lay]); continue
    write('layout/%s.xml' % lay, '<?xml version="1.0" encoding="utf-8"?>\n' + render(root, 0, True, lay, None))

subprocess.run(['java', os.path.join(os.path.dirname(os.path.abspath(__file__)), 'LabelPng.java')], check=True, text=True,
               input=''.join('%s/drawable/%s.png\t%s\t%s\n' % (RES, n, c, w) for n, (c, w) in sorted(TAP_PICTURES.items())))
for n in ANIM_LIST_DRAWABLES:
    frames = sorted(REFS['drawable'])[:2]
    write('drawable/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n<animation-list %s android:oneshot="false">\n%s</animation-list>\n'
          % (ANDROID_NS, ''.join('    <item android:drawable="@drawable/%s" android:duration="300"/>\n' % f for f in frames)))

# ids not placed in any layout
placed = set()
for lay, root in LAYOUTS.items(): placed |= tree_ids(root, (lay,))
values_file('values/ids.xml', ['<item type="id" name="%s"/>' % n for n in sorted(REFS['id'] - placed)])

# ---------------------------------------------------------------- summary
from collections import Counter
print('resources:', {t: len(v) for t, v in sorted(REFS.items())})
print('layouts by source:', dict(Counter(LAYOUT_SRC.values())), 'extra looked-up views added to binding layouts:', n_extra)
print('ids only in values/ids.xml:', len(REFS['id'] - placed))
with open('/tmp/work/gen-res-report.txt', 'w') as f:
    for k, v in REPORT.items():
        f.write('== %s (%d)\n' % (k, len(v)))
        for x in sorted(set(v)): f.write('  ' + x + '\n')
for k, v in REPORT.items(): print('  %s: %d' % (k, len(set(v))))
