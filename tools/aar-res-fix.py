#!/usr/bin/env python3
"""Rewrites the AARs' values XML (under the folders given) into the forms Debian's aapt 1 reads:
<id name=".."/> as <item type="id" name=".."/>, no format on an attr that names an android: attribute,
ids that a layout names before they are declared as @+id/, and no android: attribute that the
framework aapt links against (API 29) does not have (newer AndroidX releases name API 31+ ones)."""
import pathlib, re, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
known = set(re.findall(r'android:attr/(\w+)', dump))


def drop_unknown_android_attrs(text):
    if not known:
        return text
    text = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known or m.group(1) in ('id',) else '', text)

for root in sys.argv[1:]:
    for path in pathlib.Path(root).glob('*/res/values*/*.xml'):
        text = path.read_text(encoding='utf-8')
        fixed = re.sub(r'<id name=', '<item type="id" name=', text)
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        fixed = drop_unknown_android_attrs(fixed)
        if fixed != text:
            path.write_text(fixed, encoding='utf-8')
    for path in pathlib.Path(root).glob('*/res/layout*/*.xml'):
        text = path.read_text(encoding='utf-8')
        fixed = text.replace('"@id/', '"@+id/')
        if fixed != text:
            path.write_text(fixed, encoding='utf-8')
    for path in pathlib.Path(root).glob('*/res/color*/*.xml'):
        text = path.read_text(encoding='utf-8')
        fixed = drop_unknown_android_attrs(text)
        if fixed != text:
            path.write_text(fixed, encoding='utf-8')
