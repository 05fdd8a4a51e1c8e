/*
 * Shop catalogue in which each entry carries a description, a price, a purchasable flag, an opaque
 * token string and an integer tier, all exposed by getters. PowerUp uses the tokens of ITEM_4,
 * ITEM_6 and ITEM_8 as its product ids. Changing those three tokens therefore changes the power-up
 * ids as well.
 */
package game.model;

public enum ShopItem {
	/**
	 * ITEM_0 and ITEM_1 cost 0 but are still marked purchasable.
	 */
	ITEM_0("Skin classic game.", 0f, true, "CgkIl5XX0KsTEAIQFA", 1),
    ITEM_1("Classic steel ball.", 0f, true, "CgkIl5XX0KsTEAIQDg", 1),
    ITEM_2("Leather soccer bal.", 150f, true, "CgkIl5XX0KsTEAIQFg", 2),
    ITEM_3("Golden soccer ball.", 250f, true, "CgkIl5XX0KsTEAIQDw", 3),
    /**
     * ITEM_4, ITEM_6 and ITEM_8 are the only entries with purchasable set to false; all three cost
     * 50 and have tier 0.
     */
    ITEM_4("10% appear surprise gifts overtime. Only available for a game.", 50f, 
    		false, "CgkIl5XX0KsTEAIQEA", 0 ),
    ITEM_5("World cup soccer ball.", 300f, true, "CgkIl5XX0KsTEAIQEQ", 4),
    ITEM_6("10% appear extra coins surprise gifts. Only available for a game.", 50f, 
    		false, "CgkIl5XX0KsTEAIQFw", 0),
    ITEM_7("World soccer ball.", 350f, true, "CgkIl5XX0KsTEAIQEg", 5),
    ITEM_8("Start the game with 5s more overtime. Only available for a game.", 50f,
    		false, "CgkIl5XX0KsTEAIQFQ", 0),
    /**
     * Tier 0 also appears on ITEM_9, ITEM_10, ITEM_25 and ITEM_26. The other tiers run from 1 to
     * 14 and can repeat: ITEM_11 and ITEM_12 both have tier 6.
     */
    ITEM_9("20% appear surprise gifts overtime.", 750f, true, "CgkIl5XX0KsTEAIQEw", 0),
    ITEM_10("20% appear extra coins surprise gifts.", 750f, true, "CgkIl5XX0KsTEAIQJQ", 0),
    ITEM_11("Neon ball.", 500f, true, "CgkIl5XX0KsTEAIQJg", 6),
    ITEM_12("Skin game in neon red violet.", 1500f, true, "CgkIl5XX0KsTEAIQJw", 6),
    ITEM_13("Skin game in neon violet.", 1500f, true, "CgkIl5XX0KsTEAIQKA", 5),
    ITEM_14("Skin game in neon red.", 1500f, true, "CgkIl5XX0KsTEAIQKQ", 4),
    ITEM_15("Skin game in neon cyan.", 1500f, true, "CgkIl5XX0KsTEAIQKg", 2),
    ITEM_16("Skin game in neon green.", 1500f, true, "CgkIl5XX0KsTEAIQKw", 3),
    ITEM_17("Skin game in neon yellow.", 1500f, true, "CgkIl5XX0KsTEAIQLA", 7),
    ITEM_18("Skin game in neon yellow vs blue.", 2000f, true, "CgkIl5XX0KsTEAIQLQ", 8),
    ITEM_19("Skin game in neon yellow vs green.", 2000f, true, "CgkIl5XX0KsTEAIQLg", 9),
    ITEM_20("Skin game in neon yellow vs golden.", 2000f, true, "CgkIl5XX0KsTEAIQLw", 10),
    ITEM_21("Skin game in neon yellow vs red.", 2000f, true, "CgkIl5XX0KsTEAIQMA", 11),
    ITEM_22("Skin game in neon blue vs green.", 2000f, true, "CgkIl5XX0KsTEAIQMQ", 12),
    ITEM_23("Skin game in neon blue vs golden.", 2000f, true, "CgkIl5XX0KsTEAIQMg", 13),
    ITEM_24("Skin game in neon blue vs red.", 2000f, true, "CgkIl5XX0KsTEAIQMw", 14),
    ITEM_25("Start the game with 10% more overtime.", 1000f, 
    		true, "CgkIl5XX0KsTEAIQNA", 0),
    ITEM_26("Start the game with 15% more overtime.", 1500f, 
    		true, "CgkIl5XX0KsTEAIQNg", 0);

    private String token;
    private boolean purchasable;
    private String description;
    private float price;
    
    private int tier;
    
    /**
     * Arguments come in the order description, price, purchasable, token, tier, so the string
     * after the flag is the token.
     */
    private ShopItem(String description, float price,
    		boolean purchasable, String token, int tier){
    	this.purchasable = purchasable;
    	this.description = description;
    	this.price = price;
    	this.token = token;
    	this.tier = tier;
    }

	public String getToken() {
		return token;
	}

	public String getDescription() {
		return description;
	}

	public int getTier() {
		return tier;
	}

	public float getPrice() {
		return price;
	}

	public boolean isPurchasable() {
		return purchasable;
	}
 
}
