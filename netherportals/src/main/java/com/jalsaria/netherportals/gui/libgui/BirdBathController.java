/*
 * Builds and drives the portal-list screen for a block position. The constructor resolves the
 * player's component and list. On the client it also builds a fixed 200 by 200 root with an
 * animated water panel and a player search field, and adds paging controls when the block is the
 * purpur portal. refreshPage then rebuilds up to six teleport buttons, the publicity toggles and
 * the add or remove button for the current page. A static alternate list, set through
 * setAltPortalList, replaces the shown list while another player's portals are browsed. The static
 * flag it raises makes the background painter refresh on its next paint, and the list is cleared
 * again in method_7595.
 */
package com.jalsaria.netherportals.gui.libgui;

import com.jalsaria.netherportals.BioLogger;
import com.jalsaria.netherportals.ComponentReg;
import com.jalsaria.netherportals.ModInit;
import com.jalsaria.netherportals.PortalListv2;
import com.jalsaria.netherportals.components.IPortalComponent;

import io.github.cottonmc.cotton.gui.SyncedGuiDescription;
import io.github.cottonmc.cotton.gui.client.BackgroundPainter;
import io.github.cottonmc.cotton.gui.client.ScreenDrawing;
import io.github.cottonmc.cotton.gui.widget.WButton;
import io.github.cottonmc.cotton.gui.widget.WGridPanel;
import io.github.cottonmc.cotton.gui.widget.WLabel;
import io.github.cottonmc.cotton.gui.widget.WPanel;
import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import io.github.cottonmc.cotton.gui.widget.WTextField;
import io.github.cottonmc.cotton.gui.widget.WWidget;
import io.github.cottonmc.cotton.gui.widget.data.Insets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_3914;

public class BirdBathController extends SyncedGuiDescription
{
    public static final class_2960 BB_TEXTURES = new class_2960("biom4st3rportal","textures/gui/birdbath.png");
    public static final class_2960 CHISELED_QUARTZ_TOP = new class_2960("minecraft","textures/block/chiseled_quartz_block_top.png");
    public static final class_2960 PURPUR_PILLAR_TOP = new class_2960("minecraft", "textures/block/purpur_pillar_top.png");
    public static final class_2960 WIDGETS_LOCATION = new class_2960("textures/gui/recipe_book.png");
    /**
     * Static, so every controller shares it; each constructor overwrites it through getTexture,
     * and basicPainter draws whichever value was set last.
     */
    public static class_2960 BG_Texture;
    private static BioLogger logger = new BioLogger("BirdBathController");

    IPortalComponent component;
    /**
     * Cached list for the rows on screen; refreshPage reloads it from the component, which on the
     * client may return the alternate list.
     */
    PortalListv2 plist;
    /**
     * Owner sent with teleport requests; it starts as this player's name and follows searches of
     * three or more characters.
     */
    String portalListOwner;
    class_3914 blockcontext;
    int page = 0;
    /**
     * Zero-based index of the last page; it holds 666 until refreshPage computes it from the list
     * length.
     */
    int maxPages = 666;
    /**
     * Entries per page, and the size of both button arrays.
     */
    private final int rows = 6;

    
    /**
     * Shared by all controllers and read by PortalComponent.getPortalList on the client, so
     * setting it switches every list view at once.
     */
    private static PortalListv2 altPortalList = null;

    /**
     * @return possibly null list used to hijack for browsing other players portal list.
     */
    public static PortalListv2 getAltPortalList()
    {
        return altPortalList;
    }

    public static void setAltPortalList(PortalListv2 pl)
    {
        altPortalList = pl;
        // The flag makes basicPainter refresh the page on its next paint, because this static call
        // has no controller to refresh.
        receivedNewPortalList = true;
    }

    //Widgets
    WArrowButton[] arrowButtons = new WArrowButton[2];
    WPaintedButton[] teleportButtons = new WPaintedButton[rows];
    WPublicityButton[] publicityButtons = new WPublicityButton[rows];
    WButton add_remove_button;
    WLabel pageLabel;
    /**
     * Static like the list, so the first screen that paints picks up a change and clears the flag
     * for the rest.
     */
    private static boolean receivedNewPortalList = false;

    public BirdBathController(int syncId, class_1661 playerInventory, class_3914 context) {
        super(ModInit.birdBathScreenType, syncId, playerInventory, null, null);
        this.playerInventory = playerInventory;
        this.portalListOwner = playerInventory.field_7546.method_5820();
        this.blockcontext = context;
        // Runs after blockcontext is set, because getTexture reads the block through it.
        this.BG_Texture = this.getTexture();
        component = ComponentReg.TYPE.get(playerInventory.field_7546);
        // On the client this may already be the alternate list if one is set.
        this.plist = component.getPortalList();
        if(playerInventory.field_7546.field_6002.field_9236)
        {
            logger.debug("client");
        }
        else
        {
            logger.debug("Server");
        }

        // Fixed-size root panel; every child is shifted by one pixel
        WGridPanel root = new WGridPanel(1)
        {
            // Both expandToFit overrides are empty and canResize returns false, so added children
            // do not grow the root past the 200 by 200 size set below.
            protected void expandToFit(WWidget w)
            {

            }
            public boolean canResize() {
                return false;
            }
            @Override
            public void add(WWidget w, int x, int y) {
                super.add(w, x+1, y+1);
            }
            @Override
            public void add(WWidget w, int x, int y, int width, int height) {
                super.add(w, x+1, y+1, width, height);
            }
            protected void expandToFit(WWidget w,Insets i)
            {

            }
        };
        // The server builds no widgets; only validate runs there.
        if(playerInventory.field_7546.field_6002.field_9236) //CLIENT ONLY
        {
            this.setRootPanel(root);
            root.setSize(200, 200); // total size of the whole gui
            WPlainPanel animatedPanel = new WPlainPanel();
            animatedPanel.setBackgroundPainter((stack, left, top, panel) ->
            {
                // The counter advances every 50 ms and cycles through 32 frames, each 16 px tall
                // in a 512 px texture; for example, counter 35 gives frame 3, so v runs from
                // 48/512 = 0.09375 to 64/512 = 0.125.
                long current = System.currentTimeMillis() / 50L;
                ScreenDrawing.texturedRect(stack, left, top, panel.getWidth(), panel.getHeight(), new class_2960("minecraft", "textures/block/water_still.png"), 0, toCoord((int)(current%32L)*16, 512),
                        1, toCoord((int)(current%32L)*16+16, 512), 0x0032585E);
            });
            // With the root's shift, this panel sits at 26,26 with a size of 150 by 150.
            root.add(animatedPanel, 25, 25, 150, 150);


            // Editable PlayerFilter textfield area
            WTextField nameField = new WResponsiveTextField(newText(playerInventory.field_7546.method_5820()));
            nameField.setMaxLength(16);
            int width = 92;
            // Centred: 200/2 - 92/2 = 54, drawn at 55 after the shift.
            root.add(nameField, root.getWidth()/2 - width/2, 3, width, 15);
            // Enter sends a search. Searches under three characters are dropped by the component,
            // so only a sent search changes the owner used for teleport requests.
            nameField.setChangedListener((string) ->
            {
                if(string.length() >= 3) this.portalListOwner = string;
                component.searchPlayer(string);
            });

            // Label at the bottom that shows what page your on
            if(context.method_17396((world, pn) -> world.method_8320(pn).method_26204() == ModInit.purpurPortalBlock, false))
            {
            // Paging widgets exist only when the block at the context is the purpur portal;
            // otherwise pageLabel and arrowButtons stay null, and refreshPage checks for that
            // before using them.
            pageLabel = new WLabel("");
            pageLabel.setColor(0xFFFFFFFF, 0xFFFFFFFF);
            root.add(pageLabel, root.getWidth()/2 - 12, root.getHeight()-17);

            // Page forward and backward buttons
            arrowButtons[0] = new WArrowButton(WArrowButton.Orientation.Backward);
            arrowButtons[0].setVisible(page > 0);
            arrowButtons[0].setOnClick((arrowbutton) -> {
                page--;
                this.refreshPage(root);
            });
            arrowButtons[1] = new WArrowButton(WArrowButton.Orientation.Forward);
            // Visible at first because maxPages starts at 666; the refreshPage call below corrects
            // it.
            arrowButtons[1].setVisible(maxPages>page);
            arrowButtons[1].setOnClick((arrowButton) -> {
                page++;
                this.refreshPage(root);
            });
            // The arrows sit 31 px left and 20 px right of centre, three pixels above the label's
            // row.
            root.add(arrowButtons[0], root.getWidth()/2 -31, root.getHeight()-20);
            root.add(arrowButtons[1], root.getWidth()/2 +20, root.getHeight()-20);
            arrowButtons[0].setSize(11, 15);
            arrowButtons[1].setSize(11, 15);
        }
            // Fills the rows, the toggles and the add or remove button for page 0, whatever the
            // block type.
            this.refreshPage(root);
        }
        root.validate(this);
        
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Clears the shared alternate list, so later screens and getPortalList fall back to the
        // player's own list.
        altPortalList = null;
    }

    private void generateAdd_Remove_Button(WGridPanel root)
    {
        if(add_remove_button != null) {root.remove(add_remove_button);}
        // While another player's list is shown, no add or remove button is built; the old one was
        // already removed above.
        if(this.getAltPortalList() == null)
        {
            // Position of the context block, or field_10980 when the context has no world.
            class_2338 current = blockcontext.method_17396((world, pos) -> pos, class_2338.field_10980);
            class_2561 text;
            // The label depends on whether this exact position is already in the list.
            if(this.plist.indexOf(current) != -1)
            {
                text = new class_2588("dialog.biom4st3rportal.remove_portal");
                add_remove_button = new WButton(text);
                
                add_remove_button.setOnClick(() ->
                {
                    // Removes the local entry and sends the packet before refreshPage reloads the
                    // list, so the rebuilt button shows the add label.
                    component.removeEntry(blockcontext.method_17396( (world, pos) -> pos,class_2338.field_10980));
                    refreshPage(root);
                });
            }
            else
            {
                text = new class_2588("dialog.biom4st3rportal.add_portal");
                add_remove_button = new WButton(text);
                //===============================================================ADD PORTAL SUB WINDOW===============================
                add_remove_button.setOnClick(() ->
                {
                    // This sub-panel shifts its children by one pixel like the root, but keeps the
                    // inherited resizing.
                    WGridPanel panel = new WGridPanel(1)
                    {
                        @Override
                        public void add(WWidget w, int x, int y) {
                            super.add(w, x+1, y+1);
                        }
                        @Override
                        public void add(WWidget w, int x, int y, int width, int height) {
                            super.add(w, x+1, y+1, width, height);
                        }
                    };
                    panel.setBackgroundPainter(BackgroundPainter.VANILLA);
                    WTextField field = new WResponsiveTextField(new class_2588("dialog.biom4st3rportal.locationname"));
                    field.setMaxLength(23);

                    field.setChangedListener((string) ->
                    {
                        logger.debug("Sub Window ResponsiveTextField");
                        
                        // This listener and the submit button both register the typed name for the
                        // same position and close the panel, so either path has the same effect.
                        component.registerNewLocation(field.getText(), current);
                        root.remove(panel);
                        refreshPage(root);
                    });
                    panel.add(field, 4, 4, 89, 30);
                    field.setHost(this);
                    //add the field and button to the panel and set properties
                    class_2561 submitText = new class_2588("dialog.biom4st3rportal.submitbutton");
                    WButton submit = new WButton(submitText);
                    submit.setOnClick(() ->
                    {
                        component.registerNewLocation(field.getText(), current);
                        logger.debug("setOnClick(%s)", field.getText());
                        root.remove(panel);
                        refreshPage(root);
                    });
                    // Width is 7 px per character of the label; for example, 6 characters give 42
                    // px.
                    panel.add(submit, 4, 24, submitText.getString().length() * 7, 20);
                    
                    //Finally the panel to the root panel
                    root.add(panel, root.getWidth()/2 -50, root.getHeight()/2-25, 100, 50);
                    // The panel added just above is a centred 100 by 50 window: 200/2 - 50 = 50
                    // across and 200/2 - 25 = 75 down.
                    panel.createPeers(this); // this is important
                    // Focus goes to the name field so typing starts there.
                    field.requestFocus();
                });
                //===============================================================ADD PORTAL SUB WINDOW END===============================
            }   
            // Same 7 px per character estimate, centred: a 13-character label gives 91 px and x =
            // 100 - 45 = 55.
            int length = text.getString().length() * 7;
            root.add(add_remove_button, root.getWidth() /2 - length/2, 200, length, 20);
        }
        
    }


    public void refreshPage(WGridPanel root)
    {
        this.plist = component.getPortalList();
        // Integer division gives the last page index: 13 entries give 12/6 = 2, so three pages; 0
        // entries give -1/6 = 0 in Java, so one page is still shown.
        this.maxPages = (plist.length() - 1) / rows;
        
        if(pageLabel != null)
        {
            pageLabel.setText(newText(String.format("%s / %s",page+1,maxPages+1))); // Page labels Text
        }

        if(arrowButtons[0] != null)
        {
            arrowButtons[0].setVisible(page > 0); // Button logic
            arrowButtons[1].setVisible(maxPages > page);
        }

        // These three run after plist is reloaded above because all of them read it.
        this.generateTeleportButtons(root); // The buttons for all the saved locations.
        this.generatePublicityButtons(root); // Public/Private buttons
        this.generateAdd_Remove_Button(root); // Button to Add/Remove portals
    }

    /**
     * Detaches each given widget; the button arrays are passed in whole.
     */
    public static void removeAll(WPanel root,WWidget ... widgets){
        for (WWidget w : widgets) {
            root.remove(w);
        }
    }


    private int getTrueIndex(int i)
    {
        // Maps a row to a list index: page 2, row 3 gives 6*2+3 = 15.
        return rows*(this.page)+i;
    }

    private void generateTeleportButtons(WGridPanel root)
    {
        // Old buttons are detached first, and the array slots are reused row by row.
        BirdBathController.removeAll(root,teleportButtons);
        for (int i = 0; i < rows; i++) {
            // Stops at the first row past the end of the list, so a last page with 4 entries shows
            // 4 buttons.
            if(getTrueIndex(i) >= this.plist.length()) break;
            try {
                final int trueIndex = getTrueIndex(i);
                teleportButtons[i] = new WPaintedButton(newText(plist.get(trueIndex).name), plist.get(trueIndex).pos.method_23854(), i);
                // Rows are 25 px apart starting at y 28, each 114 wide and 24 tall, with x = 100 -
                // 57 = 43.
                root.add(teleportButtons[i], root.getWidth()/2 -57, 28+25*i, 114, 24);
                teleportButtons[i].setOnClick( () ->
                {
                    // Sends the whole-list index with the current owner and this block's position,
                    // read from the context at click time.
                    component.requestTeleport(trueIndex, this.portalListOwner, blockcontext.method_17396((world, pos) -> pos,class_2338.field_10980));
                    });
            } catch (IndexOutOfBoundsException e) {break;}
        }
    }

    public class_2561 newText(String str)
    {
        return new class_2585(str);
    }
    private void generatePublicityButtons(WGridPanel root)
    {
        BirdBathController.removeAll(root,publicityButtons);
        for (int i = 0; i < rows; i++) {
            try {
                // Toggles are built only when no alternate list is shown; changePublicity sends an
                // index with no owner.
                if(getAltPortalList() == null){
                    if(getTrueIndex(i) >= this.plist.length()) break;
                    final int trueIndex = getTrueIndex(i);
                    publicityButtons[i] = new WPublicityButton(plist.get(trueIndex).isPublic);
                    // Placed at x 30 beside each teleport row, 2 px below the row's top.
                    root.add(publicityButtons[i], 30, 28+25*i + 2);
                    publicityButtons[i].setSize(12,12);
                    publicityButtons[i].setOnClick((button) -> {
                        // The button's own status flips first and then the new value is sent; the
                        // cached plist entry is not changed here.
                        button.status = !button.status;
                        component.changePublicity(trueIndex, button.status);
                    });
                }
            } catch (IndexOutOfBoundsException e) {break;}  
        }
    }

    /**
     * Checks for both purpur,quartz variants
     */
    @Override
    public boolean method_7597(class_1657 entity) {
        return method_17695(blockcontext, entity, ModInit.purpurPortalBlock) || method_17695(blockcontext, entity, ModInit.quartzPortalBlock);
    }

    /**
     * Entire screen image away beind gui widgets
     */
    public BackgroundPainter basicPainter = (stack, left, top, panel) ->
    {
        // Painting is where a pending list change is applied: the page is rebuilt on this screen's
        // root, then the shared flag is cleared so the rebuild runs once.
        if(receivedNewPortalList)
        {
            refreshPage((WGridPanel) this.getRootPanel());
            receivedNewPortalList = false;
        }
        // Stretches the whole texture, 0 to 1 in both directions, over the panel.
        ScreenDrawing.texturedRect(stack, left, top, panel.getWidth(), panel.getHeight(), BG_Texture, 0, 0, 1, 1, 0xFFFFFFFF);
    };


    /**
     * Gets the texture based on the type of the block the gui is open for.
     * @return {@link this#BG_Texture}
     */
    private  class_2960  getTexture()
    {
        // Reads the block at the context; a context with no world yields class_2246.field_10124,
        // which falls through to the last return.
        class_2248 block = this.blockcontext.method_17396( (world, blockpos) -> world.method_8320(blockpos).method_26204(),  class_2246.field_10124);
        if(block == ModInit.purpurPortalBlock){
            return PURPUR_PILLAR_TOP;
        }
        else if(block == ModInit.quartzPortalBlock)
        {
            return CHISELED_QUARTZ_TOP;
        }
        return new class_2960("");
    }

    
    /**
     * Simply establishes a float value based on the px value and track width.
     * @param pos in px the position to be converted
     * @param imageDim in px the dim of the image
     * @return float that can be used in {@link ScreenDrawing#texturedRect()}
     */
    public float toCoord(int pos, int imageDim)
    {
        // Converts a pixel position to a 0 to 1 texture coordinate; for example, 256 in a 512 px
        // image gives 0.5.
        return (float) pos / imageDim;
    }
    
    @Environment(EnvType.CLIENT)
    @Override
    public void addPainters() {
        // Installing basicPainter is what lets pending alternate-list changes be applied, since it
        // refreshes the page while painting.
        this.rootPanel.setBackgroundPainter(basicPainter);

    }




}
