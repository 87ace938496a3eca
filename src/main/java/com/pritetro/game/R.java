package com.pritetro.game;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int cetbackground=0x7f020000;
        public static final int coinbut=0x7f020001;
        public static final int coinintro=0x7f020002;
        public static final int coinlast=0x7f020003;
        public static final int coinpresbut=0x7f020004;
        public static final int coinselect=0x7f020005;
        public static final int coinselone=0x7f020006;
        public static final int coinselthree=0x7f020007;
        public static final int coinseltwo=0x7f020008;
        public static final int coinunselone=0x7f020009;
        public static final int coinunselthree=0x7f02000a;
        public static final int coinunseltwo=0x7f02000b;
        public static final int custombutton=0x7f02000c;
        public static final int custombutton1=0x7f02000d;
        public static final int custombutton2=0x7f02000e;
        public static final int custombutton3=0x7f02000f;
        public static final int custombutton4=0x7f020010;
        public static final int custombutton5=0x7f020011;
        public static final int engf=0x7f020012;
        public static final int exitbut=0x7f020013;
        public static final int exitbutgo=0x7f020014;
        public static final int exitpresbut=0x7f020015;
        public static final int fbut=0x7f020016;
        public static final int gameoverback=0x7f020017;
        public static final int highscore=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int infobut=0x7f02001a;
        public static final int infopresbut=0x7f02001b;
        public static final int life=0x7f02001c;
        public static final int menuback=0x7f02001d;
        public static final int menubutgo=0x7f02001e;
        public static final int onescore=0x7f02001f;
        public static final int place_green=0x7f020020;
        public static final int place_table=0x7f020021;
        public static final int placebut=0x7f020022;
        public static final int placepresbut=0x7f020023;
        public static final int playbut=0x7f020024;
        public static final int playbutgo=0x7f020025;
        public static final int playbutgoo=0x7f020026;
        public static final int playpresbut=0x7f020027;
        public static final int scorebut=0x7f020028;
        public static final int scorepresbut=0x7f020029;
        public static final int soundoff=0x7f02002a;
        public static final int soundon=0x7f02002b;
        public static final int threescore=0x7f02002c;
        public static final int turkf=0x7f02002d;
        public static final int tutfive=0x7f02002e;
        public static final int tutfour=0x7f02002f;
        public static final int tutone=0x7f020030;
        public static final int tutorialback=0x7f020031;
        public static final int tutorialbut=0x7f020032;
        public static final int tutorialpresbut=0x7f020033;
        public static final int tutthree=0x7f020034;
        public static final int tuttwo=0x7f020035;
        public static final int twoscore=0x7f020036;
    }
    public static final class id {
        public static final int IVDisplay=0x7f06000e;
        public static final int IVimage1=0x7f06000f;
        public static final int IVimage2=0x7f060010;
        public static final int IVimage3=0x7f060011;
        public static final int IVimage4=0x7f060012;
        public static final int IVimage5=0x7f060013;
        public static final int engflag=0x7f060017;
        public static final int exit=0x7f06000c;
        public static final int exitgo=0x7f060004;
        public static final int faceb=0x7f060007;
        public static final int graphics_holder=0x7f060014;
        public static final int highscore=0x7f060000;
        public static final int info=0x7f06000b;
        public static final int menugo=0x7f060003;
        public static final int place=0x7f060009;
        public static final int play=0x7f060008;
        public static final int replay=0x7f060002;
        public static final int score=0x7f06000a;
        public static final int scoreno=0x7f060005;
        public static final int scoretext=0x7f060015;
        public static final int sound=0x7f06000d;
        public static final int textScore=0x7f060001;
        public static final int toplay=0x7f060006;
        public static final int turkflag=0x7f060016;
    }
    public static final class layout {
        public static final int gameover=0x7f030000;
        public static final int highscore=0x7f030001;
        public static final int intro=0x7f030002;
        public static final int main=0x7f030003;
        public static final int places=0x7f030004;
        public static final int play=0x7f030005;
        public static final int tutmenu=0x7f030006;
        public static final int tutturk=0x7f030007;
    }
    public static final class raw {
        public static final int button_click=0x7f040000;
        public static final int classtwo=0x7f040001;
        public static final int coinbutton=0x7f040002;
        public static final int coindrop=0x7f040003;
        public static final int collision=0x7f040004;
        public static final int ring=0x7f040005;
        public static final int ringlast=0x7f040006;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
