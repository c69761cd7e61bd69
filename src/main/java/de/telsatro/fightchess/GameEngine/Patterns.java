/*
 * Places Block obstacles on a ChessBoard in one of twelve layouts. getRandomLevel draws an index
 * and passes it to getLevel, which calls exactly one layout method; the index is returned so the
 * caller knows which layout was used. Each layout writes through setFigure, giving every Block a
 * Point equal to its own cell, and sizes itself from the board's width and height, so most shapes
 * mirror between the top and bottom edges. No layout clears any cell first; they only add blocks.
 */
package de.telsatro.fightchess.GameEngine;

import de.telsatro.fightchess.Engine.ChessBoard;
import de.telsatro.fightchess.Figures.Block;
import de.telsatro.fightchess.Figures.Point;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Obstacle patterns that can be placed on the chess board.
 */
public class Patterns {

    /**
     * Generates level based on randomly selected integer.
     * @param board chess board to place obstacles on
     * @return obstacle level selected
     */
    public static int getRandomLevel(ChessBoard board){
        // nextInt(12) yields 0 to 11, exactly the cases in getLevel, so the default branch is
        // never reached from here.
        int level = ThreadLocalRandom.current().nextInt(12);
        getLevel(level, board);
        return level;
    }

    /**
     * Generates level based on obstacle level.
     * @param level obstacle level
     * @param board chess board to place obstacles on
     */
    public static void getLevel(int level, ChessBoard board){
        // Any value outside 0 to 11 falls to default and places nothing, the same result as case
        // 9.
        switch (level){
            case 0:
                spacedBoxes(board);
                break;

            case 1:
                blocks(board);
                break;

            case 2:
                blocks2(board);
                break;

            case 3:
                confined(board);
                break;

            case 4:
                confinedOpenings(board);
                break;

            case 5:
                moreSpacedLines(board);
                break;

            case 6:
                needle(board);
                break;

            case 7:
                spacedLines(board);
                break;

            case 8:
                randomBlocks(board);
                break;

            case 9:
                empty(board);
                break;

            case 10:
                spacedBoxes2(board);
                break;

            case 11:
                Ls(board);
                break;

            default:
                break;
        }
    }

    /**
     * Generates a diagonal pattern of blocks.
     * @param board chess board to place obstacles on
     */
    public static void spacedBoxes(ChessBoard board){
        for (int i = 0; i < board.getWidth(); i++){
            for (int j = 0; j < board.getHeight(); j++){
                // With s = i + j, blocks go on the diagonals where s is a multiple of 3 but not of
                // 4: s = 3, 6, 9 get blocks, while s = 0 and s = 12 stay free.
                if ((i+j)%3 == 0 && (i+j)%4 != 0) {
                    board.setFigure(i,j,new Block(new Point(i,j)));
                }
            }
        }
    }

    /**
     * Generates a diagonal pattern of blocks, leaving rows 3 and 4 free.
     * @param board chess board to place obstacles on
     */
    public static void spacedBoxes2(ChessBoard board){
        for (int i = 0; i < board.getWidth(); i++){
            for (int j = 0; j < board.getHeight(); j++){
                // Only odd multiples of 3 qualify, for example s = 3, 9, 15, while s = 6 and 12
                // are skipped. Rows 3 and 4 are excluded, leaving a free corridor across the
                // middle.
                if ((i+j)%3 == 0 && (i+j)%6 != 0 && j!=4 && j!=3) {
                    board.setFigure(i,j,new Block(new Point(i,j)));
                }
            }
        }
    }

    /**
     * Generates 15 randomly placed blocks.
     * @param board chess board to place obstacles on
     */
    public static void randomBlocks(ChessBoard board){
        for (int i = 0; i < 15; i++)
        {
            int x = ThreadLocalRandom.current().nextInt(board.getWidth());
            int y = ThreadLocalRandom.current().nextInt(board.getHeight());

            // Draws again until the cell is empty, so the loop fills 15 distinct cells and never
            // overwrites a block it placed earlier. The board therefore needs at least 15 empty
            // cells, or this loop never ends.
            while (!board.isEmpty(x,y))
            {
                x = ThreadLocalRandom.current().nextInt(board.getWidth());
                y = ThreadLocalRandom.current().nextInt(board.getHeight());
            }
            board.setFigure(x,y,new Block(new Point(x,y)));
        }
    }

    /**
     * Generates 2 blocks in column 4 on each player side.
     * @param board chess board to place obstacles on
     */
    public static void blocks(ChessBoard board){
        // Column 4 is fixed. Rows 0 and 1 and the last two rows get a block, giving a two-cell
        // wall at each edge.
        board.setFigure(4,0,new Block(new Point(4,0)));
        board.setFigure(4,1,new Block(new Point(4,1)));
        board.setFigure(4,board.getHeight()-1,new Block(new Point(4,board.getHeight()-1)));
        board.setFigure(4,board.getHeight()-2,new Block(new Point(4,board.getHeight()-2)));
    }

    /**
     * Generates 4 blocks on each player side, in columns 3 and 5.
     * @param board chess board to place obstacles on
     */
    public static void blocks2(ChessBoard board){
        board.setFigure(3,0,new Block(new Point(3,0)));
        board.setFigure(3,1,new Block(new Point(3,1)));
        board.setFigure(3,board.getHeight()-1,new Block(new Point(3,board.getHeight()-1)));
        board.setFigure(3,board.getHeight()-2,new Block(new Point(3,board.getHeight()-2)));

        board.setFigure(5,0,new Block(new Point(5,0)));
        board.setFigure(5,1,new Block(new Point(5,1)));
        board.setFigure(5,board.getHeight()-1,new Block(new Point(5,board.getHeight()-1)));
        board.setFigure(5,board.getHeight()-2,new Block(new Point(5,board.getHeight()-2)));
    }

    /**
     * Generates 4 Ls facing inwards.
     * @param board chess board to place obstacles on
     */
    public static void Ls(ChessBoard board){
        // The bars run along row 2 and row height-3, from column 2 rightwards and from column
        // width-2 leftwards. With width 8 they cover columns 2 to 5 and 6 down to 3, so together
        // they span 2 to 6.
        for (int i = 0; i<4; i++){
            board.setFigure(i+2,2,new Block(new Point(i+2,2)));
            board.setFigure(i+2,board.getHeight()-3,new Block(new Point(i+2,board.getHeight()-3)));
            board.setFigure(board.getWidth()-2-i,2,new Block(new Point(board.getWidth()-2-i,2)));
            board.setFigure(board.getWidth()-2-i,board.getHeight()-3,new Block(new Point(board.getWidth()-2-i,board.getHeight()-3)));
        }
        // Each of these cells sits one row nearer the edge at a bar's end column, bending that bar
        // into an L.
        board.setFigure(2,1,new Block(new Point(2,1)));
        board.setFigure(2,board.getHeight()-2,new Block(new Point(2,board.getHeight()-2)));
        board.setFigure(board.getWidth()-2,1,new Block(new Point(board.getWidth()-2,1)));
        board.setFigure(board.getWidth()-2,board.getHeight()-2,new Block(new Point(board.getWidth()-2,board.getHeight()-2)));
    }

    public static void confined(ChessBoard board){
        // Every second column gets its two edge rows at both the top and the bottom. Corner cells
        // are set again by the next loop with an identical Block.
        for (int i = 0; i < board.getWidth(); i+=2){
            for (int j = 0; j < 2; j++){
                board.setFigure(i,j,new Block(new Point(i,j)));
                board.setFigure(i,board.getHeight()-1-j,new Block(new Point(i,board.getHeight()-1-j)));
            }
        }
        // The first two and last two columns get every second row, completing a comb around the
        // border.
        for (int i = 0; i < 2; i++){
            for (int j = 0; j < board.getHeight(); j+=2){
                board.setFigure(i,j,new Block(new Point(i,j)));
                board.setFigure(board.getWidth()-1-i,j,new Block(new Point(board.getWidth()-1-i,j)));
            }
        }
    }

    public static void confinedOpenings(ChessBoard board){
        // Odd columns on row 1 and row height-2 get blocks, so the even columns between them stay
        // open as gaps.
        for (int i = 1; i < board.getWidth()-1; i+=2){
            board.setFigure(i,1,new Block(new Point(i,1)));
            board.setFigure(i,board.getHeight()-2,new Block(new Point(i,board.getHeight()-2)));
        }
        // Columns 1 and width-2 are filled from row 1 to height-2, closing the sides of the ring.
        for (int i = 1; i < board.getHeight()-1; i++){
            board.setFigure(1,i,new Block(new Point(1,i)));
            board.setFigure(board.getWidth()-2,i,new Block(new Point(board.getWidth()-2,i)));
        }
    }

    public static void moreSpacedLines(ChessBoard board){
        // Every even column gets height/3 rows from each edge. With height 8 that is rows 0, 1, 6
        // and 7.
        for (int i = 0; i < board.getWidth(); i+=2){
            for (int j = 0; j < board.getHeight()/3; j++){
                board.setFigure(i,j,new Block(new Point(i,j)));
                board.setFigure(i,board.getHeight()-1-j,new Block(new Point(i,board.getHeight()-1-j)));
            }
        }
    }

    public static void needle(ChessBoard board){
        // Uses column width/2 and columns two to either side of it; at i = 0 both writes hit the
        // centre column. With width 8 that is columns 2, 4 and 6. height/2 rows from each edge
        // fill an even-height column completely, but leave the middle row open when the height is
        // odd.
        for (int i = 0; i < 2; i++){
            for (int j = 0; j < board.getHeight()/2; j++){
                board.setFigure(board.getWidth()/2-2*i,j,new Block(new Point(board.getWidth()/2-2*i,j)));
                board.setFigure(board.getWidth()/2-2*i,board.getHeight()-1-j,new Block(new Point(board.getWidth()/2-2*i,board.getHeight()-1-j)));
                board.setFigure(board.getWidth()/2+2*i,j,new Block(new Point(board.getWidth()/2+2*i,j)));
                board.setFigure(board.getWidth()/2+2*i,board.getHeight()-1-j,new Block(new Point(board.getWidth()/2+2*i,board.getHeight()-1-j)));
            }
        }
    }

    public static void spacedLines(ChessBoard board){
        // Every third column (0, 3, 6 on width 8) gets height/3 rows at each edge.
        for (int i = 0; i < board.getWidth(); i+=3){
            for (int j = 0; j < board.getHeight()/3; j++){
                board.setFigure(i,j,new Block(new Point(i,j)));
                board.setFigure(i,board.getHeight()-1-j,new Block(new Point(i,board.getHeight()-1-j)));
            }
        }
    }

    /**
     * Places nothing, so level 9 leaves the board without obstacles.
     */
    public static void empty(ChessBoard board){

    }
}
