#!/usr/bin/env python3
"""Rewrites the AARs' values XML (under the folders given) into the forms Debian's aapt 1 reads:
<id name=".."/> as <item type="id" name=".."/>, no format on an attr that names an android: attribute,
and ids that a layout names before they are declared as @+id/."""
import pathlib, re, sys

for root in sys.argv[1:]:
    for path in pathlib.Path(root).glob('*/res/values*/*.xml'):
        text = path.read_text(encoding='utf-8')
        fixed = re.sub(r'<id name=', '<item type="id" name=', text)
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        if fixed != text:
            path.write_text(fixed, encoding='utf-8')
    for path in pathlib.Path(root).glob('*/res/layout*/*.xml'):
        text = path.read_text(encoding='utf-8')
        fixed = text.replace('"@id/', '"@+id/')
        if fixed != text:
            path.write_text(fixed, encoding='utf-8')
