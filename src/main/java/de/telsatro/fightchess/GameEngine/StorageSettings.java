package de.telsatro.fightchess.GameEngine;

import android.content.Context;
import android.content.SharedPreferences;

import de.telsatro.fightchess.GUI.SelectSpecialFunctionPanel;

/**
 * Stores the current game, highscore and updates accordingly.
 */
public class StorageSettings{

    private Context context;
    private int highScore;
    private int size;

    public StorageSettings(Context context){
        highScore = 0;
        this.context = context;
        loadHighScore();
    }

    /**
     * Loads the highscore from the storage.
     */
    private void loadHighScore(){
        // The high score is kept in the "highscore" file under the key "max-turns" and defaults to
        // 0 when nothing is stored.
        SharedPreferences preferences = context.getSharedPreferences("highscore",Context.MODE_PRIVATE);
        highScore = preferences.getInt("max-turns",0);
    }

    /**
     * Always returns -1.
     * @return -1
     */
    public static int getID() {
        return -1;
    }

    /**
     * Getter for size of board.
     * @return size of board
     */
    public int getSize() {
        return size;
    }

    /**
     * Getter for the current highscore.
     * @return current highscore
     */
    public int getHighScore(){
        return highScore;
    }

    /**
     * Updates the highscore, if the new highscore is greater than the old one.
     * @param highScore new highscore.
     */
    public void updateHighscore(int highScore){
        // Only a strictly greater score is saved, so an equal score causes no write.
        if (highScore > this.highScore) {
            SharedPreferences preferences = context.getSharedPreferences("highscore", Context.MODE_PRIVATE);
            this.highScore = highScore;
            // apply() writes in the background; the field is already updated, so getHighScore
            // reflects the new value at once.
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("max-turns",this.highScore);
            edit.apply();
        }
    }

    /**
     * Stores the current game state and the global counter, who is next.
     * @param deckcards deck of player. Game state.
     * @param figures figures of chess board. Game state.
     * @param level current level.
     * @param globalCounter current counter to determine player.
     */
    public void storeGame(String deckcards, String figures, int level, int globalCounter){
        SharedPreferences currentGame = context.getSharedPreferences("current_game", Context.MODE_PRIVATE);
        // All four values go through one editor and one apply(), so they are stored together.
        SharedPreferences.Editor prefEditor = currentGame.edit();
        prefEditor.putString("deck_cards",deckcards);
        prefEditor.putString("figures",figures);
        prefEditor.putInt("level",level);
        prefEditor.putInt("counter",globalCounter);
        prefEditor.apply();
    }

    /**
     * Restores the game by settings the current state to the stored state.
     * @param gameEngine current game engine.
     * @param selectSpecialFunctionPanel panel to select card function for player.
     * @param context context of activity for GUI.
     */
    public void restoreGame(GameEngine gameEngine,SelectSpecialFunctionPanel selectSpecialFunctionPanel,Context context){
        // Preferences are read through the stored context; the context parameter is only passed on
        // to the engine.
        SharedPreferences currentGame = this.context.getSharedPreferences("current_game", Context.MODE_PRIVATE);
        // If no game was stored, empty strings, level 0 and counter 0 are handed to the engine.
        String deck_cards = currentGame.getString("deck_cards","");
        String figures = currentGame.getString("figures","");
        int level = currentGame.getInt("level",0);
        int globalCounter = currentGame.getInt("counter",0);
        gameEngine.setCurrentState(deck_cards,figures,level,globalCounter,selectSpecialFunctionPanel,context);
    }
}
