-- Schema of the PostgreSQL stand-in for the school server (tables and columns the app names).
-- Loadable repeatedly (psql -f or JDBC): nothing is dropped; ids come from sequences.
SELECT pg_advisory_lock(720431);
CREATE SCHEMA IF NOT EXISTS trueguide;
CREATE TABLE IF NOT EXISTS trueguide.compcattbl (
  category text,
  catid serial,
  instid integer
);
CREATE TABLE IF NOT EXISTS trueguide.complainttbl (
  category text,
  catid integer,
  comment text,
  compdate date,
  compfrom text,
  compid serial,
  comptext text,
  compto text,
  fromname text,
  fromusrid integer,
  instid integer,
  status integer
);
CREATE TABLE IF NOT EXISTS trueguide.logotbl (
  instid integer,
  logoid serial,
  logoname text,
  status integer
);
CREATE TABLE IF NOT EXISTS trueguide.otptabel (
  mobno text,
  otp text DEFAULT lpad((floor(random()*10000))::int::text, 4, '0'),
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.parenttbl (
  parentid integer
);
CREATE TABLE IF NOT EXISTS trueguide.pclasstbl (
  classid serial,
  classname text,
  next integer,
  type integer
);
CREATE TABLE IF NOT EXISTS trueguide.pfeesreceiptparticularstbl (
  batchid integer,
  classid integer,
  particulars text
);
CREATE TABLE IF NOT EXISTS trueguide.pindextable (
  classid integer,
  duration integer,
  indx serial,
  issubindx integer,
  subid integer,
  topic text,
  type integer
);
CREATE TABLE IF NOT EXISTS trueguide.pinsttbl (
  adv integer,
  branchcode text,
  cid integer,
  cityid integer,
  countryid integer,
  distid integer,
  expiry date,
  instid serial,
  instname text,
  ip1 text,
  mainbranch integer,
  remsms integer,
  shortname text,
  smsquota integer,
  stateid integer,
  status integer,
  type integer,
  unittype integer
);
CREATE TABLE IF NOT EXISTS trueguide.pinsttypetbl (
  description text,
  type integer
);
CREATE TABLE IF NOT EXISTS trueguide.psectbl (
  secid serial,
  secname text
);
CREATE TABLE IF NOT EXISTS trueguide.psubindextable (
  indx integer,
  sindex serial,
  subtopic text
);
CREATE TABLE IF NOT EXISTS trueguide.psubtbl (
  classid integer,
  deptid integer,
  subcat text,
  subcode text,
  subid serial,
  subname text,
  subtype text,
  type integer
);
CREATE TABLE IF NOT EXISTS trueguide.splashtbl (
  instid integer,
  spid serial,
  spname text,
  status integer
);
CREATE TABLE IF NOT EXISTS trueguide.stbatchtbl (
  batchid integer,
  year integer
);
CREATE TABLE IF NOT EXISTS trueguide.stexprnctbl (
  count integer,
  gender text,
  instid integer,
  year integer
);
CREATE TABLE IF NOT EXISTS trueguide.stgendertbl (
  count integer,
  batchid integer,
  gender text,
  instid integer
);
CREATE TABLE IF NOT EXISTS trueguide.stpinsttbl (
  cid integer,
  instid integer,
  instnameshort text
);
CREATE TABLE IF NOT EXISTS trueguide.sttgendertbl (
  count integer,
  batchid integer,
  gndr text,
  instid integer,
  stafftype integer
);
CREATE TABLE IF NOT EXISTS trueguide.syldatatbl (
  classid integer,
  fname text,
  instid integer,
  sdtid serial,
  subid integer,
  subindexid integer,
  teacherid integer,
  upldate date
);
CREATE TABLE IF NOT EXISTS trueguide.tacademicnotificationtbl (
  classid text,
  epoch text,
  info text,
  instid text,
  ndate text,
  nfrom text,
  nfromuid text,
  ntorole text,
  ntouid text,
  ntype text,
  secdesc text
);
CREATE TABLE IF NOT EXISTS trueguide.taccesstbl (
  access integer,
  accessid serial,
  feature text,
  instid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tacdmemployeeattendencetbl (
  attdate date,
  instid integer,
  leave integer,
  leavetype text,
  status integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tacdmjapptbl (
  apdate date,
  aptime text,
  apvenu text,
  docs text,
  jpcustid integer,
  jpid integer,
  jrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tacdmjpppltbl (
  dsg text,
  edc text,
  exp text,
  instid integer,
  jpdate date,
  jpid integer,
  jptime text,
  pplid integer,
  sal integer
);
CREATE TABLE IF NOT EXISTS trueguide.tacdmjrtbl (
  jpid integer,
  jrdate date,
  jrtime text
);
CREATE TABLE IF NOT EXISTS trueguide.tadminfeaturetbl (
  fautoid serial,
  feature text,
  featureid integer
);
-- the stand-in's own: the server's newest app version per module and role, and where to get it
CREATE TABLE IF NOT EXISTS trueguide.tappversiontbl (
  link text,
  module text,
  role text,
  version integer
);
CREATE TABLE IF NOT EXISTS trueguide.tattendencetbl (
  attdate date,
  attendid serial,
  batchid integer,
  classid integer,
  instid integer,
  roomno text,
  secdesc text,
  status integer,
  studid integer,
  subid integer,
  timetblid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tattendstat (
  attdate date,
  batchid integer,
  classid integer,
  instid integer,
  secdesc text,
  status integer,
  subid integer,
  teacherid integer,
  timetblid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tattperctbl (
  attpercid serial,
  batchid integer,
  classid integer,
  instid integer,
  perc integer,
  rollno text,
  secdesc text,
  studid integer,
  subid integer,
  timetblid integer,
  tstat integer,
  ttids integer
);
CREATE TABLE IF NOT EXISTS trueguide.tbatchtbl (
  batchid serial,
  instid integer,
  next integer,
  prev integer,
  prevbatch integer,
  status integer,
  year integer
);
CREATE TABLE IF NOT EXISTS trueguide.tcashbooktbl (
  cid integer,
  instid integer,
  totamntinhand integer,
  totdepositedamntinbank integer,
  transdate date
);
CREATE TABLE IF NOT EXISTS trueguide.tcashbooktransdetailstbl (
  amount integer,
  cid integer,
  classid integer,
  profile text,
  ptype integer,
  rollno text,
  secdesc text,
  studid integer,
  transid serial,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tcentertbl (
  cid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tclasectbl (
  batch integer,
  batchid integer,
  clasecid serial,
  classid integer,
  ctype integer,
  expiry date,
  formed integer,
  instid integer,
  roomno text,
  secdesc text,
  secid integer,
  visible integer
);
CREATE TABLE IF NOT EXISTS trueguide.tclerktbl (
  clerkrid serial,
  instid integer,
  status integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tconsoleattendencetbl (
  attdate date,
  batchid integer,
  classid integer,
  instid integer,
  secdesc text,
  status integer
);
CREATE TABLE IF NOT EXISTS trueguide.tconsoleattendstattbl (
  attdate date,
  batchid integer,
  classid integer,
  instid integer,
  secdesc text
);
CREATE TABLE IF NOT EXISTS trueguide.tconsoleattperctbl (
  batchid integer,
  classid integer,
  conattpercid serial,
  instid integer,
  perc integer,
  rollno text,
  secdesc text,
  studid integer,
  tstat integer,
  ttids integer
);
CREATE TABLE IF NOT EXISTS trueguide.tdocmgmttbl (
  cid integer,
  instid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tdrivertbl (
  driverid serial,
  instid integer,
  status integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tebooktbl (
  bookid serial,
  bookname text,
  category text,
  instid integer,
  link text
);
CREATE TABLE IF NOT EXISTS trueguide.tenquirytbl (
  admdt date,
  batchid integer,
  enquirydate date,
  instid integer,
  status integer
);
CREATE TABLE IF NOT EXISTS trueguide.texamtbl (
  adminid integer,
  batchid integer,
  classid integer,
  etime text,
  examid serial,
  examname text,
  exdate date,
  instid integer,
  online integer,
  roomno text,
  secdesc text,
  status integer,
  stime text,
  subid integer,
  teacherid integer,
  totmarks integer
);
CREATE TABLE IF NOT EXISTS trueguide.texpnsmngmtbl (
  amount integer,
  batchid integer,
  cid integer,
  expnsid serial,
  instid integer,
  tdysdate date,
  transdate date,
  type integer,
  year integer
);
CREATE TABLE IF NOT EXISTS trueguide.texpnstranstbl (
  amount integer,
  batchid integer,
  description text,
  expnsid integer,
  expnstransid serial,
  instid integer,
  tdysdate date,
  type integer,
  year integer
);
CREATE TABLE IF NOT EXISTS trueguide.tfeesprofiletbl (
  classid integer,
  freezstat integer,
  instid integer,
  profid serial,
  profile text,
  ptype integer,
  status integer
);
CREATE TABLE IF NOT EXISTS trueguide.tinstadminfeaturetbl (
  adminid integer,
  featureautoid serial,
  featureid integer,
  instid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tinstbatchtbl (
  instbatch integer,
  instbatchid serial,
  instid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tinstclasstbl (
  atttype integer,
  batch integer,
  batchid text,
  classid integer,
  ctype integer,
  formed integer,
  frombatchid integer,
  fromclassnext text,
  instbatch integer,
  instbatchid integer,
  instclassid serial,
  instid integer,
  next integer,
  op integer,
  pfromclass text,
  pfromclassid integer,
  prevbatch integer,
  smsstatus integer,
  visible integer DEFAULT 1
);
CREATE TABLE IF NOT EXISTS trueguide.tinstdcstbl (
  classid integer,
  instid integer,
  instidcsid serial,
  subid integer,
  subtype text,
  teacherid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tinstexpnstypetbl (
  expnstypeid serial,
  instid integer,
  type integer
);
CREATE TABLE IF NOT EXISTS trueguide.tinstincmliabilitytbl (
  amount integer,
  batchid integer,
  classid integer,
  dt date,
  enttype integer,
  head text,
  instid integer,
  studid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tjobapptbl (
  apdate date,
  appfor text,
  aptime text,
  apvenu text,
  apvenue text,
  authid integer,
  docs text,
  jpcustid integer,
  jpid integer,
  jrid integer,
  orgid integer,
  status integer,
  vid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tjobposttbl (
  authid integer,
  dsg text,
  edc text,
  exp text,
  jpdate date,
  jpid serial,
  jptime text,
  orgid integer,
  sal integer,
  status integer,
  vid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tjobreqtbl (
  authid integer,
  jcustid integer,
  jpcustid integer,
  jpid integer,
  jrdate date,
  jrid serial,
  jrtime text,
  orgid integer,
  status integer,
  vid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tjpcusttbl (
  jpcustid serial,
  rating integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tleavestattbl (
  appby text,
  batchid integer,
  incharge text,
  instid integer,
  lappdt date,
  ldate date,
  leaveid integer,
  leavereason text,
  leavetype text,
  leavetypeid integer,
  ltypestat integer,
  status integer,
  teacherid integer,
  tlsid serial,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tliveconflinktbl (
  batchid integer,
  classid integer,
  instid integer,
  livetime text,
  sbdate date,
  subid integer,
  teacherid integer,
  timetblid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tliveconfstudattendtbl (
  batchid integer,
  classid integer,
  instid integer,
  sbdate date,
  timetblid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tmanagementtbl (
  cid integer,
  instid integer,
  mngid serial,
  status integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tparentstudtbl (
  mobno text,
  parentid integer,
  psid serial,
  status integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tparenttbl (
  advid integer,
  level integer,
  parentid serial,
  status integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tpayrolltbl (
  orgid integer,
  roleid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tprincipaltbl (
  instid integer,
  pplid serial,
  status integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tscholarshiptbl (
  batchid integer,
  instid integer,
  sancamount integer,
  sancstatus integer,
  studid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstocktbl (
  hid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudenthosteltbl (
  batchid integer,
  instid integer,
  studid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudentinformationtbl (
  caste text,
  classid integer,
  fatherannualincome integer,
  fname text,
  gender text,
  guardianannualincome integer,
  instid integer,
  maritalstat text,
  mname text,
  motherannualincome integer,
  mothertongue text,
  onetotenrte text,
  religion text,
  rescatg text,
  studid integer,
  subcaste text
);
CREATE TABLE IF NOT EXISTS trueguide.tstudentroutetbl (
  batchid integer,
  instid integer,
  studid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudenttbl (
  batchid integer,
  classid integer,
  ctype integer,
  dt date,
  instid integer,
  rollno text,
  secdesc text,
  secid integer,
  status integer,
  studid serial,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudfeestbl (
  balance integer,
  batchid integer,
  classid integer,
  concession integer,
  ctype integer,
  feespaid integer,
  instid integer,
  lasttransdate date,
  profid integer,
  proftype text,
  remaccess integer,
  remfine integer,
  remintr integer,
  rollno text,
  secdesc text,
  sfid serial,
  status integer,
  studid integer,
  totclgfees integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudfeestranstbl (
  batchid integer,
  enttype integer,
  feespaid integer,
  head text,
  instid integer,
  mode text,
  studid integer,
  transdate date
);
CREATE TABLE IF NOT EXISTS trueguide.tstudfeestructuretbl (
  adjustedamount integer,
  amount integer,
  batchid integer,
  classid integer,
  particulars text,
  remaining integer,
  secdesc text
);
CREATE TABLE IF NOT EXISTS trueguide.tstudinfotbl (
  annualincome integer,
  caste text,
  category text,
  foccupation text,
  gender text,
  goccupation text,
  handicap text,
  instid integer,
  loandep text,
  moccupation text,
  orpan text,
  prsntstreet text,
  religion text,
  scholarshipdep text,
  singlemother text,
  studid integer,
  subcaste text,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudmarkstbl (
  batchid integer,
  classid integer,
  examid integer,
  examname text,
  instid integer,
  marksobt integer,
  perc integer,
  rollno text,
  secdesc text,
  secdescid integer,
  studid integer,
  studmarksid serial,
  subid integer,
  subname text,
  teacherid integer,
  totmarks integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudotherfeestbl (
  balance integer,
  batchid integer,
  classid integer,
  concession integer,
  ctype integer,
  feespaid integer,
  instid integer,
  lasttransdate date,
  osfid serial,
  profid integer,
  ptype integer,
  rollno text,
  secdesc text,
  status integer,
  studid integer,
  totclgfees integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudsubtbl (
  classid integer,
  instid integer,
  rollno text,
  secdesc text,
  studid integer,
  studsubid serial,
  subid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudsyldocviewtbl (
  dt date,
  dur integer,
  instid integer,
  sdtid integer,
  studid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tstudymaterialtexttbl (
  classid integer,
  feature text,
  instid integer,
  secdesc text,
  smdate date,
  subid integer,
  timetblid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tsubindextbl (
  classid integer,
  instid integer,
  subid integer,
  teacherid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tsyllabusbindingtable (
  batchid integer,
  classid integer,
  comdate date,
  ctype integer,
  duration integer,
  indx integer,
  indxtxt text,
  instid integer,
  mno integer,
  month text,
  sbdate date,
  sbteacher text,
  secdesc text,
  status integer,
  studid integer,
  subid integer,
  subindex integer,
  subindxtxt text,
  subname text,
  sylauto serial,
  tcdate date,
  tcteacher text,
  teacherid integer,
  timetblid integer,
  topic text,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.ttaskassignmenttbl (
  taskdate date,
  taskduedate date,
  taskid integer,
  taskto text,
  tasktouid integer,
  taskfrom text,
  instid integer
);
CREATE TABLE IF NOT EXISTS trueguide.ttasktbl (
  taskid serial,
  taskinfo text,
  taskfrom text,
  instid integer
);
CREATE TABLE IF NOT EXISTS trueguide.ttasktranstbl (
  status integer,
  statusdate date,
  statusinfo text,
  taskid integer,
  tasktouid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tteacherattendtbl (
  attdate date,
  batchid integer,
  imei text,
  instid integer,
  qrtime text,
  teacherid integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tteacherdcsstbl (
  batchid integer,
  classid integer,
  instid integer,
  secdesc text,
  secid integer,
  subid integer,
  teacherdcssid serial,
  teacherid integer,
  teachername text
);
CREATE TABLE IF NOT EXISTS trueguide.tteacherleaveapptbl (
  applieddate date,
  frmdate date,
  instid integer,
  leaveid serial,
  leavetype text,
  nodays integer,
  status integer,
  tilldate date
);
CREATE TABLE IF NOT EXISTS trueguide.tteacherleavetbl (
  batchid integer,
  instid integer,
  leavetype text,
  totalleaves integer,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tteachertbl (
  gndr text,
  instid integer,
  status integer,
  teacherid serial,
  usrid integer
);
CREATE TABLE IF NOT EXISTS trueguide.ttimetbl (
  batchid integer,
  classid integer,
  day text,
  etime text,
  extrdate date,
  instid integer,
  minutes integer,
  roomno text,
  secdesc text,
  secid integer,
  status integer,
  stime text,
  subid integer,
  teacherid integer,
  timetblid serial
);
CREATE TABLE IF NOT EXISTS trueguide.tuniquebooktbl (
  instid integer
);
CREATE TABLE IF NOT EXISTS trueguide.tusertbl (
  adhar text,
  age integer,
  area text,
  cityid integer,
  contactno text,
  countryid integer,
  distid integer,
  dl text,
  dob date,
  landmark text,
  loginepoch integer,
  mobno text,
  pan text,
  password text,
  postname1 text,
  stateid integer,
  status integer,
  street text,
  usrid serial,
  usrname text
);
SELECT pg_advisory_unlock(720431);
