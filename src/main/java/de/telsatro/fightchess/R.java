package de.telsatro.fightchess;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131034145;
        public static int white = 2131034854;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int arrowup = 2131165304;
        public static int background = 2131165307;
        public static int background3 = 2131165308;
        public static int background4 = 2131165309;
        public static int background5 = 2131165310;
        public static int background6 = 2131165311;
        public static int background_old = 2131165312;
        public static int bishop = 2131165313;
        public static int change_size = 2131165322;
        public static int circle = 2131165323;
        public static int close = 2131165324;
        public static int damage = 2131165325;
        public static int damage_transparent = 2131165326;
        public static int deactivate = 2131165327;
        public static int deactivate2 = 2131165328;
        public static int doubledamage = 2131165334;
        public static int doubledamagemovement = 2131165335;
        public static int doublemovement = 2131165336;
        public static int douplicate = 2131165337;
        public static int explosion = 2131165338;
        public static int figure = 2131165339;
        public static int frozen = 2131165340;
        public static int heal = 2131165341;
        public static int hearth = 2131165342;
        public static int help = 2131165343;
        public static int ic_launcher_background = 2131165348;
        public static int ic_launcher_foreground = 2131165349;
        public static int icon = 2131165358;
        public static int increase_movement = 2131165359;
        public static int invisible = 2131165360;
        public static int king = 2131165361;
        public static int knight = 2131165362;
        public static int moon = 2131165385;
        public static int moon2 = 2131165386;
        public static int moon3 = 2131165387;
        public static int pacify = 2131165438;
        public static int pawn = 2131165439;
        public static int poison = 2131165440;
        public static int privacy = 2131165441;
        public static int queen = 2131165442;
        public static int radient = 2131165443;
        public static int remotecontrol = 2131165444;
        public static int repeat = 2131165445;
        public static int repeat_transparent = 2131165446;
        public static int restore = 2131165447;
        public static int rock = 2131165448;
        public static int shield = 2131165449;
        public static int shield_small = 2131165450;
        public static int speed = 2131165451;
        public static int splashscreen = 2131165452;
        public static int star = 2131165453;
        public static int stopwatch = 2131165454;
        public static int stopwatch2 = 2131165455;
        public static int stopwatch_transparent = 2131165456;
        public static int swap = 2131165457;
        public static int sword = 2131165458;
        public static int teleport = 2131165459;
        public static int transform = 2131165463;
        public static int twice = 2131165464;
        public static int x = 2131165465;
    }

    public static final class id {
        private id() {
        }

        public static int main = 2131230959;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131427356;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131689500;
        public static int opponents_turn = 2131689620;
        public static int your_turn = 2131689633;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Theme_FightChess = 2131755097;
        public static int Base_Theme_RougeChess = 2131755129;
        public static int Theme_FightChess = 2131755561;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }
}
