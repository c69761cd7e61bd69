package de.telsatro.fightchess;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import de.telsatro.fightchess.Deck.Deck;
import de.telsatro.fightchess.Deck.DeckCard;
import de.telsatro.fightchess.Figures.Point;
import de.telsatro.fightchess.GUI.ChessPanel;
import de.telsatro.fightchess.GUI.SelectSpecialFunctionPanel;
import de.telsatro.fightchess.GUI.SpecialFunctionPanel;
import de.telsatro.fightchess.GUI.Texture;
import de.telsatro.fightchess.GUI.TextureCollection;
import de.telsatro.fightchess.GameEngine.GameEngine;

//a view on the phone's screen
public class MainView extends View {

    private Thread splashThread;
    private AlertDialog dialog;
    private long appStart;
    private int offsetX = 20;
    // in general, use offsetY as a unit to make sizes independent of landscape mode
    private int offsetY = 50;
    private int width = 15;
    private int height = 7;
    private boolean running = true;
    //handles every state of the chess board during the whole game
    private GameEngine gameEngine;
    //paints the chess board on the screen
    private ChessPanel cPanel;
    private SelectSpecialFunctionPanel selectDeckCard;
    private Context ct;
    // collection of different textures for the app
    private TextureCollection tC;
    //the collection of special moves and special functions the player can use in the game
    private Deck deck;
    private Thread moveOpponentThread; //opponent moves in a different thread

    //constructor of the view
    public MainView(Context context) {
        super(context);
        // onDraw shows the splash screen while less than 5000 ms have passed since this time.
        appStart = System.currentTimeMillis();//get the time
        ct = context;
        tC = new TextureCollection(ct);
        init();
        // Repaints once now and once after 6000 ms, which is past the 5000 ms splash window, so
        // the board appears without a touch.
        splashThread = new Thread() {
            @Override
            public void run() {
                // postInvalidate is the variant that may be called from a thread other than the UI
                // thread.
                MainView.this.postInvalidate();
                try {
                    sleep(6000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MainView.this.postInvalidate();
            }
        };
        //show the splash screen
        splashThread.start();
        setOnTouchListener(new OnTouchListener() {
            @Override //just react, if the screen is touched
            public boolean onTouch(View view, MotionEvent event) {
                //opponent is moving pieces
                if (moveOpponentThread != null && moveOpponentThread.isAlive()) {
                    return false;
                }
                //if first touch
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //turn coordinates on screen in cell coordinates on board
                    Point boardPoint = coordinatesToXY(event.getX(), event.getY());
                    Point screenPoint = new Point((int) event.getX(), (int) event.getY());
                    //player is currently selecting the cards he wants to have in his deck
                    if (selectDeckCard.isActive()) {
                        //player finishes selection
                        if (selectDeckCard.hasBeenClicked(screenPoint)) {
                            //delete old deck, add the cards the player has chosen
                            deck.clear();
                            for (SpecialFunctionPanel card : selectDeckCard.getSelection()) {
                                deck.addCard((DeckCard) card);
                                selectDeckCard.clearElements();
                            }
                        }
                    }
                    //use the select cards in the actual game
                    else {
                        //player used one of his special function cards
                        if (deck.hasBeenClicked(screenPoint)) {
                            // every other special function has to be deselected
                            deck.cleanUp();
                            // Team 0 is the one the touch handler treats as the player, as in
                            // playerCanMove(0).
                            cPanel.reSelect(0);
                            //a popup has been clicked
                        } else if (gameEngine.checkPopupClick(screenPoint)) {
                            //clean up all special functions the player used
                            deck.cleanUp();
                        } else if (cPanel.pointInBoard(boardPoint)) {
                            //the player wants to make an attack move
                            if (cPanel.possibleAttack(boardPoint)) {
                                //move
                                cPanel.moveField(boardPoint);
                                // Clears the selection after the move.
                                cPanel.selectField(null, 0);
                                //clean up every special function the player used
                                deck.cleanUp();
                                //player had selected a piece before and wants to remove the selection
                            } else if (cPanel.isSelectedPoint(boardPoint)) {
                                cPanel.selectField(null, 0);
                                //selects another piece on the board
                            } else {
                                cPanel.selectField(boardPoint, gameEngine.getActiveTeam());
                                deck.cleanUp();
                            }
                        }
                    }
                    //if player cannot move or not a single piece, the opponent moves
                    if (!cPanel.playerCanMove(0)) {
                        // Popups announce the opponent's turn before moveOpponents and the
                        // player's turn after it.
                        moveOpponentThread = new Thread() {
                            @Override
                            public void run() {
                                gameEngine.addTextPopup(context.getResources().
                                        getString(R.string.opponents_turn));
                                cPanel.moveOpponents(MainView.this);
                                gameEngine.addTextPopup(context.getResources().
                                        getString(R.string.your_turn));
                                cPanel.resetInvisible();
                            }
                        };
                        moveOpponentThread.start();
                        // Runs on the UI thread right after start, not after the opponent has
                        // finished.
                        cPanel.resetPlayerMoves(0);
                    }
                }
                //any other action than lifting the finger
                else if (event.getAction() != MotionEvent.ACTION_UP) {
                    event.getAction();
                }
                // repaint the view!!!
                postInvalidate();
                // The touch is always consumed here, whatever was hit.
                return true;
            }
        });
    }

    //initializes the objects of the view
    public void init() {
        //hide navigation bar and status bar
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Fallback when the platform has no status bar height resource; getIdentifier then returns
        // 0.
        offsetY = 2;
        // Example: a display 2400 px wide gives a left margin of 60 px.
        offsetX = Resources.getSystem().getDisplayMetrics().widthPixels / 40;
        // get the status bar height
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            offsetY = this.getResources().getDimensionPixelSize(resourceId);
        }

        // Places the panel to the right of the 15-cell board plus 0.7 cell; a texture width of 100
        // gives x = 1570.
        selectDeckCard = new SelectSpecialFunctionPanel(new Point((int) ((width + 0.7) * Texture.textureWidth()), offsetY));
        deck = new Deck(new Point((int) ((width + 0.7) * Texture.textureWidth()), offsetY));
        cPanel = new ChessPanel(ct, deck);
        // Needs cPanel and deck built first.
        gameEngine = new GameEngine(cPanel, deck, width, height, ct, offsetX, offsetY, selectDeckCard);
    }

    private void show_Alert(String m) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ct);

        builder.setMessage(m)
                .setTitle("Info");

        dialog = builder.create();
        dialog.show();
    }

    private void show_help() {
        show_Alert("The goal is to have a chess board with only one " +
                "piece left. This needs to be achieved within a certain time. " +
                "But moving a piece without capturing another piece is not possible. " +
                "Also, you have a limited number of resets to undo your moves." +
                " Resets, extra time and a last resort " +
                "\"explosion\" to remove a piece can be collected on the screen. If " +
                "you want to play without time, just deactivate the count-down.");
    }

    //calculates the coordinates of a point on the screen to coordinates on the board
    //= which field is hit
    private Point coordinatesToXY(float axisX, float axisY) {
        return new Point((int) ((axisX - this.offsetX) / Texture.textureWidth()),
                (int) ((axisY - this.offsetY) / Texture.textureHeight())
        );
    }

    //shows the splash screen during the first seconds, afterwards the game board
    @Override
    protected void onDraw(Canvas canvas) {
        long currentTime = System.currentTimeMillis();
        // Splash screen for the first 5000 ms after the view was created.
        if ((currentTime - 5000) < appStart) {
            Paint paint = new Paint();

            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPaint(paint);

            canvas.drawBitmap(tC.getSplashScreen().getTexture(), 0, 0, null);

            paint.setColor(Color.argb(255, 122, 178, 214));
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setTextAlign(Paint.Align.CENTER);
            // Title size follows offsetY, the status bar height: 72 px gives 216 px text.
            paint.setTextSize(3 * offsetY);
            int xPos = (canvas.getWidth() / 2);
            // Centers the text on the line at a quarter of the height: height 1080, ascent -160
            // and descent 40 give 270 + 60 = 330.
            int yPos = (int) ((canvas.getHeight() / 4) - ((paint.descent() + paint.ascent()) / 2));

            canvas.drawText("Chess Dungeon", xPos, yPos, paint);
            paint.setTextSize(offsetY);
            // The highscore line sits a fixed 200 px below the title, whatever the screen density.
            canvas.drawText("Highscore: " + Integer.toString(gameEngine.getHighscore()), xPos, yPos + 200, paint);
        }
        //the game board is painted on the screen
        else {
            //if the board is solved and no card selection is active, the reset procedure is started
            if (cPanel.isSolved() && !selectDeckCard.isActive()) {
                // Reset runs only when a frame is drawn, and not while the selection panel is
                // active.
                gameEngine.reset(cPanel.isWon(), selectDeckCard, -1, cPanel.getFigures(0));
            }

            Paint paint = new Paint();

            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPaint(paint);

            // Drawing order sets layering: background, then board, popups, and the selection panel
            // on top.
            canvas.drawBitmap(tC.getBackgroundTexture().getTexture(), 0, 0, null);
            cPanel.paintComponent(canvas, offsetX, offsetY);
            gameEngine.paintPopups(canvas);
            selectDeckCard.paintComponent(canvas, offsetX, offsetY);
        }
    }
}
