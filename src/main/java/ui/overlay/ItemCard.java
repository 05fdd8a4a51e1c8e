/*
 * Shows one shop item as a tappable card that selects it as the stadium or ball skin or sells it
 * for coins. The constructor reads saved settings for the card's name, selected mark, price label
 * and grey tint. A single tap sends the description to the owner; a second quick tap pulses the
 * card and calls tryPurchase, and if that refuses the item, confirmPurchase opens a Yes/No dialog
 * that charges coins, records the unlock and calls tryPurchase again.
 */
package ui.overlay;

import app.assets.Assets;
import app.assets.GameSettings;
import app.assets.RoundedPixmaps;
import app.assets.SoundManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import aurelienribon.tweenengine.equations.Quad;
import game.model.BallTheme;
import game.model.ShopItem;
import com.badlogic.gdx.Gdx;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import accessors.ImageAccessor;

public class ItemCard extends Image {
	/**
	 * onMessage gets the description on every click; onCoinsSpent gets the spent amount as a
	 * negative number, e.g. -50 for a price of 50.
	 */
	public interface ItemCardListener {
		void onMessage(String message);

		void onCoinsSpent(int coins);
	}

	/**
	 * Set only for purchasable items in the stadium or ball groups.
	 */
	private TextureRegion selectionRegion;
	private boolean selected;
	private ShopItem item;
	/**
	 * When false, draw tints the card grey; true when the price is zero or below or the token is
	 * unlocked.
	 */
	private boolean affordable = false;
	private ItemCardListener owner;
	/**
	 * Passed in by the creator; playPulse kills every tween on it.
	 */
	private TweenManager effects;
	/**
	 * The infinity sign for purchasable items, otherwise the token's unlock count; drawn at the
	 * card's top left.
	 */
	private String priceText = "0";
	private BitmapFont font;
	/**
	 * Same object as font, so setting either color sets both.
	 */
	private BitmapFont priceFont;
	/**
	 * Restored at the end of each draw so other users of the shared font keep its color.
	 */
	private Color savedColor;

	public ItemCard(ShopItem item, TweenManager effects, ItemCardListener owner) {
		this.selectionRegion = null;
		this.selected = false;
		this.item = item;
		this.owner = owner;
		TextureRegionDrawable textureRegionDrawable = new TextureRegionDrawable(
				Assets.getAtlas()
						.findRegion("market_item", item.ordinal())
		);
		this.effects = effects;
		setDrawable(textureRegionDrawable);
		setScaling(Scaling.fit);
		setAlign(Align.center);
		setSize(getPrefWidth(), getPrefHeight());
		// playPulse scales around this point; for a 200 by 120 image it is (50, 30).
		setOrigin(getWidth() / 4, getHeight() / 4);

		// The names let tryPurchase find the currently selected card, e.g. tier 3 in the stadium
		// group is named product_stadium_3; purchasable items outside both groups get no name or
		// mark.
		if (item.isPurchasable()) {
			if (getItem() == ShopItem.ITEM_0
					|| getItem() == ShopItem.ITEM_12
					|| getItem() == ShopItem.ITEM_13
					|| getItem() == ShopItem.ITEM_14
					|| getItem() == ShopItem.ITEM_15
					|| getItem() == ShopItem.ITEM_16
					|| getItem() == ShopItem.ITEM_17
					|| getItem() == ShopItem.ITEM_18
					|| getItem() == ShopItem.ITEM_19
					|| getItem() == ShopItem.ITEM_20
					|| getItem() == ShopItem.ITEM_21
					|| getItem() == ShopItem.ITEM_22
					|| getItem() == ShopItem.ITEM_23
					|| getItem() == ShopItem.ITEM_24) {
				setName("product_stadium_" + item.getTier());
				if (item.getTier() == GameSettings.getInstance().getStadiumSkin()) {
					this.selected = true;
				}
				this.selectionRegion = Assets.getAtlas().findRegion("selected");
			} else if (getItem() == ShopItem.ITEM_1
					|| getItem() == ShopItem.ITEM_2
					|| getItem() == ShopItem.ITEM_3
					|| getItem() == ShopItem.ITEM_5
					|| getItem() == ShopItem.ITEM_7
					|| getItem() == ShopItem.ITEM_11) {
				Gdx.app.log("MarketItem", "ITEM BALLS");
				setName("product_ball_" + item.getTier());
				if (item.getTier() == GameSettings.getInstance().getBallSkin()) {
					this.selected = true;
				}
				this.selectionRegion = Assets.getAtlas().findRegion("selected");
			}

			this.priceText = "\u221e";
		} else {
			this.priceText = "" + GameSettings.getInstance().getUnlockCount(item.getToken());
		}

		if (getItem().getPrice() <= 0 || GameSettings.getInstance().isUnlocked(getItem().getToken())) {
			this.affordable = true;
		} else {
			this.affordable = false;
		}

		// Only the second quick click acts; a third counts 3 and only sends the message.
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				owner.onMessage(getItem().getDescription());
				if (getTapCount() == 2) {
					playPulse();
					boolean success = tryPurchase(getItem());
					// Refused when the price is above zero and the item is not both purchasable
					// and unlocked.
					if (!success) {
						SoundManager.getInstance().playSound(SoundManager.getInstance().getButtonFail());
						confirmPurchase(getItem());
					}
				}
			}
		});

		font = Assets.getFont();
		savedColor = font.getColor().cpy();
		// 更改字体的颜色
		font.setColor(Color.valueOf("FFFFFF"));
		// priceFont is the same object, so the font leaves the constructor red; draw sets both
		// colors again.
		priceFont = font;
		priceFont.setColor(Color.valueOf("ad0000"));
	}

	/**
	 * Applies the item when it is free, or purchasable and unlocked, and returns whether it did.
	 * Stadium and ball items move the selection mark from the old card, store the tier and rebuild
	 * the theme name with the stadium digit first, e.g. stadium 2 with ball 1 gives DIFFICULTY_21.
	 * Any accepted item plays the swish, even one in neither group, which changes no settings.
	 */
	private boolean tryPurchase(ShopItem item) {

		if (item.getPrice() <= 0.0f || (
				item.isPurchasable() && GameSettings.getInstance().isUnlocked(item.getToken()))
				) {
			if (item == ShopItem.ITEM_0
					|| item == ShopItem.ITEM_12
					|| item == ShopItem.ITEM_13
					|| item == ShopItem.ITEM_14
					|| item == ShopItem.ITEM_15
					|| item == ShopItem.ITEM_16
					|| item == ShopItem.ITEM_17
					|| item == ShopItem.ITEM_18
					|| item == ShopItem.ITEM_19
					|| item == ShopItem.ITEM_20
					|| item == ShopItem.ITEM_21
					|| item == ShopItem.ITEM_22
					|| item == ShopItem.ITEM_23
					|| item == ShopItem.ITEM_24) {
				// The old stadium's card must be on this stage under its product_stadium_ name,
				// since findActor's result is cast and used directly.
				int oldStadium = GameSettings.getInstance().getStadiumSkin();
				((ItemCard) getStage().getRoot().findActor("product_stadium_" + oldStadium)).setSelected(false);
				GameSettings.getInstance().setStadiumSkin(item.getTier());
				int ballSkin = GameSettings.getInstance().getBallSkin();
				// valueOf throws IllegalArgumentException if no BallTheme constant has this name.
				BallTheme theme = BallTheme.valueOf("DIFFICULTY_" + item.getTier() + "" + ballSkin);
				GameSettings.getInstance().setDifficultyName("DIFFICULTY_" + item.getTier() + "" + ballSkin);
				GameSettings.getInstance().setDifficulty(theme);
				setSelected(true);
			} else if (item == ShopItem.ITEM_1
					|| item == ShopItem.ITEM_2
					|| item == ShopItem.ITEM_3
					|| item == ShopItem.ITEM_5
					|| item == ShopItem.ITEM_7
					|| item == ShopItem.ITEM_11) {
				// Likewise the old ball card must be found by its product_ball_ name.
				int ballSkin = GameSettings.getInstance().getBallSkin();
				((ItemCard) getStage().getRoot().findActor("product_ball_" + ballSkin)).setSelected(false);
				GameSettings.getInstance().setBallSkin(item.getTier());
				int stadiumSkin = GameSettings.getInstance().getStadiumSkin();
				BallTheme theme = BallTheme.valueOf("DIFFICULTY_" + stadiumSkin + "" + item.getTier());
				GameSettings.getInstance().setDifficultyName("DIFFICULTY_" + stadiumSkin + "" + item.getTier());
				GameSettings.getInstance().setDifficulty(theme);
				setSelected(true);
			}

			SoundManager.getInstance().playSound(SoundManager.getInstance().getSwish());
			return true;
		}

		return false;
	}

	/**
	 * Six 0.1 second steps, 0.6 seconds in all, shrink the card to 95% and back three times.
	 * killAll first stops an earlier pulse so scale tweens do not stack, but it also stops any
	 * other tween on the shared manager.
	 */
	private void playPulse() {
		effects.killAll();
		Timeline
				.createSequence()
				.push(
						Tween.to(this, ImageAccessor.SCALE_XY, 0.1F)
								.target(0.95F, 0.95F)
								.ease(Quad.INOUT)
				)
				.push(
						Tween.to(this, ImageAccessor.SCALE_XY, 0.1F)
								.target(1.0F, 1.0F)
								.ease(Quad.INOUT)
				)
				.push(
						Tween.to(this, ImageAccessor.SCALE_XY, 0.1F)
								.target(0.95F, 0.95F)
								.ease(Quad.INOUT)
				)
				.push(
						Tween.to(this, ImageAccessor.SCALE_XY, 0.1F)
								.target(1.0F, 1.0F)
								.ease(Quad.INOUT)
				)
				.push(
						Tween.to(this, ImageAccessor.SCALE_XY, 0.1F)
								.target(0.95F, 0.95F)
								.ease(Quad.INOUT)
				)
				.push(
						Tween.to(this, ImageAccessor.SCALE_XY, 0.1F)
								.target(1.0F, 1.0F)
								.ease(Quad.INOUT)
				)
				.start(this.effects);
	}

	public ShopItem getItem() {
		return this.item;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void act(float delta) {
		super.act(delta);
	}

	/**
	 * Tints by the actor color, or grey 0.385 when not affordable, with parentAlpha folded into
	 * alpha, then draws the image, the price texts and the selection mark.
	 */
	public void draw(Batch batch, float parentAlpha) {
		// Runs layout first so getImageX, getImageY and the image size match the current bounds.
		validate();
		Color color = getColor();
		if (this.affordable) {
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		} else {
			batch.setColor(0.385f, 0.385f, 0.385f, color.a * parentAlpha);
		}

		float x = getX();
		float y = getY();
		float scaleX = getScaleX();
		float scaleY = getScaleY();

		Drawable drawable = getDrawable();
		if (drawable instanceof TransformDrawable) {
			float rotation = getRotation();
			// The return after the transform path skips the price texts and the mark, so they are
			// hidden while the pulse scales the card.
			if (scaleX != 1 || scaleY != 1 || rotation != 0) {
				((TransformDrawable) drawable).draw(
						batch,
						x + getImageX(),
						y + getImageY(),
						getOriginX() - getImageX(),
						getOriginY() - getImageY(),
						getImageWidth(),
						getImageHeight(),
						scaleX,
						scaleY,
						rotation
				);
				return;
			} else
				drawable.draw(
						batch,
						x + getImageX(),
						y + getImageY(),
						getImageWidth() * scaleX,
						getImageHeight() * scaleY
				);
		} else if (drawable != null) {
			drawable.draw(
					batch,
					x + getImageX(),
					y + getImageY(),
					getImageWidth() * scaleX,
					getImageHeight() * scaleY
			);
		}

		// 先绘制红色偏移的价格文字，再绘制白色的价格文字
		priceFont.setColor(Color.valueOf("ad0000"));
		// This pass sits one unit right and down: the price at the bottom right, one and a half
		// x-heights above the card's y, and priceText at the top left.
		priceFont.draw(batch, "" + getItem().getPrice(), getX() + 1, getY() + font.getXHeight() * 1.5F - 1, getWidth(), Align.right, true);
		priceFont.draw(batch, this.priceText, getX() + 1, getY() + this.getHeight() - 1, getWidth(), Align.left, true);

		priceFont.setColor(Color.valueOf("ffffff"));
		font.draw(batch, "" + getItem().getPrice(), getX(), getY() + font.getXHeight() * 1.5F, getWidth(), Align.right, true);
		font.draw(batch, priceText, getX(), getY() + this.getHeight(), getWidth(), Align.left, true);
		// Because font and priceFont are one object, the white set above is what the two draws
		// use, and this resets it.
		font.setColor(savedColor);
		// The 24 by 24 mark starts 6 units left of and below the card's corner.
		if (selected)
			batch.draw(this.selectionRegion, this.getX() - 6, this.getY() - 6, 24, 24);
	}


	/**
	 * Modal dialog with one Ok button. Every call builds a new Skin, Texture and BitmapFont, which
	 * Ok disposes.
	 */
	public void showMessage(String message) {
		// 创建Label
		Label.LabelStyle ls = new Label.LabelStyle(Assets.getFont(), Color.WHITE);

		Label label = new Label(message, ls);
		label.setWidth(360);

		label.setWrap(true);
		label.setAlignment(Align.center);

		ls.fontColor = Color.WHITE;

		// 创建圆角矩形像素
		Pixmap roundedPixmap = RoundedPixmaps.createRoundedPixmap(50, 25, 10, Color.valueOf("c92333"));

		// 创建Skin并添加样式
		Skin skin = new Skin();
		Texture texture = new Texture(roundedPixmap);
		// The Texture keeps its own copy of the pixels, so the Pixmap can be freed now.
		roundedPixmap.dispose();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		skin.add("white", texture);
		skin.add("default", new BitmapFont());

		// 设置TextButtonStyle样式
		TextButtonStyle textButtonStyle = new TextButtonStyle();
		// One rounded texture serves every state, tinted dark gray when pressed and light gray
		// when checked or hovered.
		textButtonStyle.up = skin.newDrawable("white");
		textButtonStyle.down = skin.newDrawable("white", Color.DARK_GRAY);
		textButtonStyle.checked = skin.newDrawable("white", Color.LIGHT_GRAY);
		textButtonStyle.over = skin.newDrawable("white", Color.LIGHT_GRAY);
		textButtonStyle.font = Assets.getFont();
		textButtonStyle.fontColor = Color.WHITE;
		skin.add("default", textButtonStyle);

		Button ok = new TextButton("Ok", skin);

		//创建Dialog对象
		final Dialog dialog = new Dialog("", Assets.getSkin()) {
			//覆写getPrefWidth及getPrefHeight方法
			public float getPrefWidth() {
				// Fixed size used by show's positioning: on a 720 by 1280 layout the dialog lands
				// near x 144, y 496, since 360 - 216 and 640 - 144.
				return 432.00003F;
			}

			public float getPrefHeight() {
				return 288;
			}
		};

		dialog.setModal(true); // 设置为模态对话框
		dialog.setMovable(false); // 不可移动
		dialog.setResizable(false); // 固定大小

		// 按钮监听。点击立刻关闭对话框。
		ok.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning false leaves the touch unhandled; the skin is disposed only after the
				// dialog is removed, so nothing draws with it afterwards.
				dialog.hide();
				dialog.cancel();
				dialog.remove();
				skin.dispose();
				return false;
			}
		});

		TextureRegion dialogRegion = new TextureRegion(Assets.getAtlas().findRegion("dialog"));
		dialog.setBackground(new TextureRegionDrawable(dialogRegion));

		Table btnTab = new Table();
		dialog.getContentTable()
				.add(label)
				.size(label.getWidth(), label.getHeight())
				.padTop(20f);
		// The 50 by 25 cell matches the first two arguments given to createRoundedPixmap.
		btnTab.add(ok).width(50f).height(25f).padLeft(10f);
		dialog.getButtonTable().add(btnTab).center().padBottom(40f);
		// 在舞台中居中显示对话框
		dialog.show(this.getStage()).setPosition(720 / 2 - dialog.getPrefWidth() / 2, 1280 / 2 - dialog.getPrefHeight() / 2);
		dialog.setName("alertDialog");
		this.getStage().addActor(dialog);
	}

	/**
	 * Yes closes the dialog, frees both skins, then either shows a not-enough-coins message or
	 * charges the price, notifies the owner, records one more unlock, refreshes priceText and
	 * affordable, and calls tryPurchase. No only closes and frees.
	 */
	public void confirmPurchase(final ShopItem item) {
		// 创建Label
		Label.LabelStyle ls = new Label.LabelStyle(Assets.getFont(), Color.WHITE);

		Label label = new Label("Are you sure that you want to buy the item?", ls);
		label.setWidth(360);

		label.setWrap(true);
		label.setAlignment(Align.center);

		ls.fontColor = Color.WHITE;

		// 创建圆角矩形像素
		Pixmap roundedPixmap = RoundedPixmaps.createRoundedPixmap(50, 25, 10, Color.valueOf("c92333"));

		// 创建Skin并添加样式
		Skin skin = new Skin();
		Texture texture = new Texture(roundedPixmap);
		roundedPixmap.dispose();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		skin.add("white", texture);
		skin.add("default", new BitmapFont());

		// 设置TextButtonStyle样式
		TextButtonStyle textButtonStyle = new TextButtonStyle();
		textButtonStyle.up = skin.newDrawable("white");
		textButtonStyle.down = skin.newDrawable("white", Color.DARK_GRAY);
		textButtonStyle.checked = skin.newDrawable("white", Color.LIGHT_GRAY);
		textButtonStyle.over = skin.newDrawable("white", Color.LIGHT_GRAY);
		textButtonStyle.font = Assets.getFont();
		textButtonStyle.fontColor = Color.WHITE;
		skin.add("default", textButtonStyle);

		Button yes = new TextButton("Yes", skin);
		Button no = new TextButton("No", skin);

		// The ui skin file is loaded again on every call, and disposed with the dialog.
		final Skin sSkin = new Skin(Gdx.files.internal("data/uiskin.json"));
		//创建对话框并显示
		final Dialog dialog = new Dialog("", sSkin) {
			//覆写getPrefWidth及getPrefHeight方法
			public float getPrefWidth() {
				// Same fixed 432 by 288 size and centering as in showMessage.
				return 432.00003F;
			}

			public float getPrefHeight() {
				return 288;
			}
		};

		dialog.setModal(true); // 设置为模态对话框
		dialog.setMovable(false); // 不可移动
		dialog.setResizable(false); // 固定大小

		// 按钮监听。点击立刻关闭对话框。
		yes.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				dialog.hide();
				dialog.cancel();
				dialog.remove();
				skin.dispose();
				sSkin.dispose();
				// For a price of 50, a getMaxCoinsWon value of 30 shows the message and 80 goes on
				// to charge.
				if (GameSettings.getInstance().getMaxCoinsWon() < item.getPrice()) {
					showMessage("Sorry, you do not have enough coins. Continue playing to earn more coins");
				} else {
					// The price is cast to int and negated, so a price of 50 adds -50 to the coins
					// and reports -50 to the owner.
					GameSettings.getInstance().addCoinsWon(-(int) item.getPrice());
					owner.onCoinsSpent(-(int) item.getPrice());
					GameSettings.getInstance().incrementUnlock(item.getToken());
					// Same tests as the constructor, rerun because the unlock count and state may
					// have just changed.
					if (ItemCard.this.item.isPurchasable()) {
						priceText = "\u221e";
					} else {
						priceText = "" + GameSettings.getInstance().getUnlockCount(item.getToken());
					}

					if (getItem().getPrice() <= 0 || GameSettings.getInstance().isUnlocked(getItem().getToken())) {
						affordable = true;
					} else {
						affordable = false;
					}

					// Its result is ignored; the skin changes only if the new unlock state now
					// passes its test.
					tryPurchase(item);
				}
				return false;
			}
		});

		no.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// 点击取消时关闭对话框
				dialog.cancel();
				// Same teardown as Yes, without any purchase.
				dialog.hide();
				dialog.remove();
				skin.dispose();
				sSkin.dispose();
				return false;
			}
		});

		TextureRegion dialogRegion = new TextureRegion(Assets.getAtlas().findRegion("dialog"));
		dialog.setBackground(new TextureRegionDrawable(dialogRegion));

		Table btnTab = new Table();
		dialog.getContentTable()
				.add(label)
				.size(label.getWidth(), label.getHeight())
				.padTop(20f);
		btnTab.add(yes).width(50f).height(25f).padLeft(10f);
		btnTab.add(no).width(50f).height(25f).padLeft(10f);
		dialog.getButtonTable().add(btnTab).center().padBottom(40f);
		// 在舞台中居中显示对话框
		dialog.show(this.getStage()).setPosition(720 / 2 - dialog.getPrefWidth() / 2, 1280 / 2 - dialog.getPrefHeight() / 2);
		dialog.setName("confirmBuyDialog");
		this.getStage().addActor(dialog);
	}
}
