#!/usr/bin/env python3
# Packs src/main/res with aapt under the ids that R.java fixes, and takes androidx.test's classes out of their AAR.
import re, shutil, subprocess, sys, zipfile

jar, aar, out = sys.argv[1:]
res = out + '/res'
shutil.rmtree(res, True)
shutil.copytree('src/main/res', res)
r = open('src/main/java/com/ixrotor/ardents/R.java').read()
with open(res + '/values/public.xml', 'w') as f:
    f.write('<resources>\n')
    for kind, body in re.findall(r'static final class (\w+) \{(.*?)\n  \}', r, re.S):
        for name, id in re.findall(r'int (\w+) =\s*(\w+);', body):
            if kind == 'style':
                name = name.replace('_', '.')
            f.write(f'  <public type="{kind}" name="{name}" id="{id}"/>\n')
    f.write('</resources>\n')
subprocess.run(['aapt', 'package', '-f', '-M', 'src/main/AndroidManifest.xml', '-S', res, '-I', jar,
                '-F', out + '/app.ap_'], check=True)
zipfile.ZipFile(aar).extract('classes.jar', out)
