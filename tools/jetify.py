#!/usr/bin/env python3
"""Points the support-library class names in unpacked AARs' classes.jar at their AndroidX names,
as the Android build's jetifier does (some libraries Central serves, e.g. ARouter 1.5.2, were built
against com.android.support). Rewrites the class files' constant pools in place.
Usage: jetify.py target/aars"""
import io, re, struct, sys, zipfile, pathlib

# support-library class (prefix) -> AndroidX class (prefix); the first match wins
MAP = [
    (r'android/support/v4/app/(Fragment\w*)', r'androidx/fragment/app/\1'),
    (r'android/support/v4/app/(\w+)', r'androidx/core/app/\1'),
    (r'android/support/v4/content/(\w+)', r'androidx/core/content/\1'),
    (r'android/support/v4/view/ViewPager', r'androidx/viewpager/widget/ViewPager'),
    (r'android/support/v4/view/(\w+)', r'androidx/core/view/\1'),
    (r'android/support/v4/widget/NestedScrollView', r'androidx/core/widget/NestedScrollView'),
    (r'android/support/design/widget/CoordinatorLayout', r'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (r'android/support/design/widget/AppBarLayout', r'com/google/android/material/appbar/AppBarLayout'),
    (r'android/support/annotation/(\w+)', r'androidx/annotation/\1'),
    (r'android/support/v7/widget/RecyclerView', r'androidx/recyclerview/widget/RecyclerView'),
]
PATTERN = re.compile('|'.join('(?:%s)' % m for m, _ in MAP))


def rename(text):
    def one(match):
        for m, r in MAP:
            hit = re.fullmatch(m, match.group(0))
            if hit:
                return hit.expand(r)
        return match.group(0)
    return PATTERN.sub(one, text)


def jetify_class(data):
    """The class file with its constant pool's UTF8 entries renamed; None when nothing changed."""
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    pos, index, changed = 10, 1, False
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            text = raw.decode('utf-8', 'surrogatepass') if b'android/support' in raw else None
            if text is not None and rename(text) != text:
                raw = rename(text).encode('utf-8', 'surrogatepass')
                changed = True
            out += bytes([1]) + struct.pack('>H', len(raw)) + raw
            pos += 3 + length
        else:
            size = sizes[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    out += data[pos:]
    return bytes(out) if changed else None


def jetify_jar(path):
    with zipfile.ZipFile(path) as zin:
        entries = [(info, zin.read(info)) for info in zin.infolist()]
    changed = False
    buffer = io.BytesIO()
    with zipfile.ZipFile(buffer, 'w', zipfile.ZIP_DEFLATED) as zout:
        for info, data in entries:
            if info.filename.endswith('.class') and b'android/support' in data:
                new = jetify_class(data)
                if new is not None:
                    data, changed = new, True
            zout.writestr(info, data)
    if changed:
        path.write_bytes(buffer.getvalue())


for jar in sorted(pathlib.Path(sys.argv[1]).glob('*/classes.jar')):
    jetify_jar(jar)
