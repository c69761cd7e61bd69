/*
 * Manages a selection dialog over a list of special-function panels. It lays them out in a grid
 * anchored at location, shows a prompt or the last touched card's help text, and decides when
 * enough panels are picked. Touches arrive through hasBeenClicked, which deactivates the dialog
 * once isDone holds. getSelection then returns the picked panels and resets them.
 */
package de.telsatro.fightchess.GUI;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import de.telsatro.fightchess.Deck.DeckCard;
import de.telsatro.fightchess.Figures.Point;

import java.util.ArrayList;

public class SelectSpecialFunctionPanel {
    private Point location;
    private ArrayList<SpecialFunctionPanel> elements;
    private boolean active = false;
    private int nrToSelect = 5;
    private String helpText = "";

    public SelectSpecialFunctionPanel(Point loc){
        this.elements = new ArrayList<SpecialFunctionPanel>();
        this.location = loc;
    }

    public void setNrToSelect(int f){
        this.nrToSelect = f;
    }

    public void clearElements(){
        elements.clear();
    }

    /**
     * Each added panel starts unselected with counter 1, and the whole layout is recomputed.
     */
    public void addElement(SpecialFunctionPanel pan){
        elements.add(pan);
        pan.unselect();
        pan.setCounter(1);
        updateLocations();
    }

    public void setActive(boolean b){this.active = b; }

    public boolean isActive(){return this.active;}

    /**
     * Panels fill columns of seven: index i goes to column i/7, row i%7. Index 9 lands in column
     * 1, row 2.
     */
    public void updateLocations(){
        int counter = 0;
        for (SpecialFunctionPanel pan:elements) {
            pan.updateLocation(new Point(location.getX() + Math.floorDiv(counter, 7)* Texture.textureWidthSmall() ,location.getY() + (counter % 7)* Texture.textureWidthSmall()));
            counter += 1;
        }
    }

    /**
     * Done when the selected count reaches nrToSelect or when every panel is selected, which
     * covers lists shorter than nrToSelect; an empty list counts as done.
     */
    public boolean isDone(){
        int count = 0;
        for (SpecialFunctionPanel pan:elements) {
            if (pan.isSelected()){
                count += 1;
            }
        }
        if (count == nrToSelect){
            return true;
        }
        if (count == elements.size()){
            return true;
        }
        return false;
    }

    /**
     * Picked panels are reset to unselected with counter 1 as they are collected, so an immediate
     * second call returns an empty list.
     */
    public ArrayList<SpecialFunctionPanel> getSelection(){
        ArrayList<SpecialFunctionPanel> tmp_elements = new ArrayList<SpecialFunctionPanel>();
        for (SpecialFunctionPanel pan:elements) {
            if (pan.isSelected()){
                pan.unselect();
                pan.setCounter(1);
                tmp_elements.add(pan);
            }
        }
        return tmp_elements;
    }

    /**
     * Every element must be a DeckCard, since the help text is read through that cast. The done
     * check sits inside the loop, so it fires only for a non-empty list while active; it then
     * deactivates the dialog and clears the help text.
     */
    public boolean hasBeenClicked(Point P){
        for (SpecialFunctionPanel pan:elements) {
            if (pan.hasBeenClicked(P)){
                helpText = ((DeckCard)pan).helpText();
            }
            if (isDone() && active){
                active = false;
                helpText = "";
                return true;
            }
        }
        return false;
    }


    public void paintComponent(Canvas b, int offsetX, int textSize){
        if (active) {
            for (SpecialFunctionPanel pan:elements) {
                pan.paintComponent(b, offsetX, textSize);
            }

            Paint no_p = new Paint();

            no_p.setColor(Color.WHITE);

            no_p.setTextSize(textSize);
            no_p.setTextAlign(Paint.Align.CENTER);

            if (helpText.equals("")) {
                b.drawText("Select " + String.valueOf(nrToSelect) + " special functions", b.getWidth()/2, b.getHeight()/2, no_p);
            } else {
                b.drawText(helpText, b.getWidth()/2, b.getHeight()/2, no_p);
            }

        }
    }
}
