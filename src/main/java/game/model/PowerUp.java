/*
 * In-game boosts whose product id is the token of a matching non-purchasable ShopItem, so each
 * boost and its shop entry share one id.
 */
package game.model;

public enum PowerUp {
	/**
	 * ITEM_0, ITEM_1 and ITEM_2 map to ShopItem ITEM_4, ITEM_6 and ITEM_8; every constant is
	 * non-temporary and costs 50.
	 */
	ITEM_0("10% appear surprise gifts overtime.", 50f, 
			false, ShopItem.ITEM_4.getToken() ),
    ITEM_1("10% appear extra coins surprise gifts.", 50f, 
    		false, ShopItem.ITEM_6.getToken()),
    ITEM_2("Start the game with 5s more overtime.", 50f,
    		false, ShopItem.ITEM_8.getToken()) ;

    private String productId;
    private boolean temporary;
    private String description;
    private float price;
    
    private PowerUp(String description, float price,
    		boolean temporary, String id){
    	this.temporary = temporary;
    	this.description = description;
    	this.price = price;
    	this.productId = id;
    }

	public String getProductId() {
		return productId;
	}

	public String getDescription() {
		return description;
	}
 
}
