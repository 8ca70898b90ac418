#!/usr/bin/env python3
"""Usage: fixpoint.py ROOT [--reset | --try FILE...]
Compiles ROOT (mvn -o compile) and puts every file with an error on the left-out list in
ROOT/app/pom.xml, until the build compiles.  --reset starts from an empty list (tries to bring in every
file); --try FILE... first takes those files (paths under src/main/java) off the list.
Writes ROOT/target/fixpoint-errors.txt: for each file left out in this run, its compiler errors."""
import re, subprocess, sys, os
ROOT=os.path.abspath(sys.argv[1]); POM=ROOT+'/app/pom.xml'; SRC=ROOT+'/src/main/java/'
BEGIN='<!-- LEFT-OUT BEGIN -->'; END='<!-- LEFT-OUT END -->'
MINI=re.compile(r'^import (s\.a\.|p\.[a-z]\.|t\.[a-z]\.|t\.n_2|n\.a\.|u\.[a-z0-9]|w\.[a-z0-9]|d\.[cfgj]\.)|\b(s\.a\.a|p\.k\.d_2|p\.h\.b\.e|t\.t\.c\.j|u\.d0|w\.a0)\b', re.M)
def reason(rel, msg):
    s=open(SRC+rel,encoding='utf-8',errors='replace').read()
    if MINI.search(s): return 'minified library names'
    if 'androidx.databinding' in s: return 'needs the data binding runtime'
    if re.search(r'\bR\.(id|layout|string|color|drawable|navigation|dimen|style|array|menu|raw|font|anim|attr)\.',s) or 'granbyma.R' in s:
        return 'uses resources (layouts, ids, strings, graphs) that come with its screen, and classes the tree lacks or leaves out'
    return 'uses classes or members the tree lacks, under that name, or files left out above'
def load():
    s=open(POM).read(); a=s.index(BEGIN)+len(BEGIN); b=s.index(END)
    ex={}; cur=None
    for line in s[a:b].splitlines():
        m=re.match(r'\s*<!-- (.*) -->\s*$',line)
        if m: cur=m.group(1); continue
        m=re.match(r'\s*<exclude>(.*)</exclude>',line)
        if m: ex[m.group(1)]=cur
    return ex
def save(ex):
    s=open(POM).read(); a=s.index(BEGIN)+len(BEGIN); b=s.index(END)
    groups={}
    for f,r in ex.items(): groups.setdefault(r,[]).append(f)
    out=['']
    order=sorted(groups, key=lambda r:(not r.startswith('minified'), not r.startswith('needs the data'), r))
    for r in order:
        out.append('<!-- %s -->'%r.replace('--','-'))
        for f in sorted(groups[r]): out.append('<exclude>%s</exclude>'%f)
    open(POM,'w').write(s[:a]+'\n'.join(out)+'\n'+s[b:])
if __name__=='__main__':
    args=sys.argv[2:]
    if args[:1]==['--reset']: save({})
    elif args[:1]==['--try']:
        ex=load()
        for f in args[1:]: ex.pop(f,None)
        save(ex)
    os.makedirs(ROOT+'/target',exist_ok=True)
    errfile=open(ROOT+'/target/fixpoint-errors.txt','w')
    it=0
    while True:
        it+=1
        p=subprocess.run('cd %s && MAVEN_OPTS=-Xmx3g mvn -o -B -q compile'%ROOT,shell=True,capture_output=True,text=True)
        log=p.stdout+p.stderr
        open(ROOT+'/target/fixpoint.log','w').write(log)
        errs={}
        for m in re.finditer(r'included-src/(\S+?\.kt): \((\d+), \d+\) (.*)',log): errs.setdefault(m.group(1),[]).append(m.group(2)+': '+m.group(3))
        for m in re.finditer(r'included-src/(\S+?\.java):\[(\d+),\d+\] (.*)',log): errs.setdefault(m.group(1),[]).append(m.group(2)+': '+m.group(3))
        for m in re.finditer(r'While analysing \S*included-src/(\S+?\.kt)',log): errs.setdefault(m.group(1),[]).append('compiler crash')
        if p.returncode==0: print('clean after',it,'iterations; left out:',len(load())); break
        if not errs: print('failed without file errors; see target/fixpoint.log'); print(log[-3000:]); sys.exit(1)
        ex=load()
        for f,msgs in errs.items():
            if not os.path.exists(SRC+f): print('error outside src/main/java (fix it):',f,msgs[:5]); sys.exit(2)
            errfile.write('== %s (pass %d)\n%s\n'%(f,it,'\n'.join('  '+x for x in msgs[:15])))
            ex[f]=reason(f,msgs[0])
        errfile.flush()
        save(ex)
        print('pass',it,'left out now',len(errs),'total',len(ex),flush=True)
